package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.StandInAd;

/**
 * Stand-in for AppLovin MAX's native ad loader (see the README): loadAd renders a plain ad into the given view
 * (or a plain template view) and reports it loaded on the main thread.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        StandInAd.MAIN.post(() -> {
            if (destroyed) return;
            MaxNativeAdView adView = view != null ? view : new MaxNativeAdView(context);
            adView.render();
            if (listener != null) listener.onNativeAdLoaded(adView, new StandInAd(MaxAdFormat.NATIVE, adUnitId));
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
    }
}
