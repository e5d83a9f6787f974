package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's {@code GoogleSignInClient} (play-services-auth, a sign-in SDK that is not rebuilt
 * here): only what the account module calls. It signs nobody in, so signing out completes at once.
 */
public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
