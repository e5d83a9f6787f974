package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for AppLovin MAX's native ad view (see the README): the app's layout from the binder, which a loaded
 * plain ad fills with plain texts; without a binder, a plain grey block.
 */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /** The SDK's own template, used when the app gives no view. */
    MaxNativeAdView(Context context) {
        super(context);
        this.binder = null;
        View block = new View(context);
        block.setBackgroundColor(Color.LTGRAY);
        addView(block, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (100 * context.getResources().getDisplayMetrics().density)));
    }

    void render() {
        if (binder == null) return;
        setText(binder.titleTextViewId, "Stand-in ad");
        setText(binder.bodyTextViewId, "A plain ad of the AppLovin stand-in");
        setText(binder.advertiserTextViewId, "StandIn");
        setText(binder.callToActionButtonId, "Open");
    }

    private void setText(int id, String text) {
        if (id == 0) return;
        View v = findViewById(id);
        if (v instanceof TextView) ((TextView) v).setText(text);
    }
}
