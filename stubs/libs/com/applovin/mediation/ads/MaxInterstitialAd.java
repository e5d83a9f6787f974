package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;

/** Stand-in for AppLovin MAX's interstitial ad (see StandInFullscreenAd and the README). */
public class MaxInterstitialAd extends StandInFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, MaxAdFormat.INTERSTITIAL);
    }
}
