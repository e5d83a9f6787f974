package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.StandInAd;

/**
 * Part of the AppLovin MAX stand-in (not a class of the SDK): what its interstitial, rewarded and app-open ads
 * share. loadAd "loads" a plain ad and reports it loaded; showAd consumes it and reports it displayed, then
 * (as if the user closed it) hidden; showing an ad that is not ready reports a display failure. Listeners are
 * called on the main thread, as the SDK does.
 */
public abstract class StandInFullscreenAd {
    private final MaxAdFormat format;
    final String adUnitId;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean loading, ready, destroyed;

    StandInFullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void loadAd() {
        if (destroyed || loading || ready) return;
        loading = true;
        StandInAd.MAIN.post(() -> {
            loading = false;
            if (destroyed) return;
            ready = true;
            if (listener != null) listener.onAdLoaded(new StandInAd(format, adUnitId));
        });
    }

    public void showAd() {
        MaxAd ad = new StandInAd(format, adUnitId);
        if (!isReady()) {
            StandInAd.MAIN.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(ad, StandInAd.error(StandInAd.FULLSCREEN_AD_NOT_READY, "Ad not ready"));
            });
            return;
        }
        ready = false;
        StandInAd.MAIN.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
        });
        StandInAd.MAIN.post(() -> onShown(ad));
        StandInAd.MAIN.post(() -> {
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    /** What happens while the ad is on screen, between displayed and hidden. */
    void onShown(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
        revenueListener = null;
    }
}
