/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which Maven Central does not
 * serve. Only what MainActivity calls: getDynamicLink(intent). It resolves no short link (no service here): a long
 * Dynamic Link carries its deep link in the "link" query parameter, which is answered; any other intent answers null,
 * as the SDK does for an intent without a Dynamic Link.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        return Tasks.forResult(link == null ? null : new PendingDynamicLinkData(Uri.parse(link)));
    }
}
