package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppLovin MAX's rewarded ad (see StandInFullscreenAd and the README): one instance per ad unit, as
 * the SDK keeps them; while shown, the video starts and completes and the user earns the reward.
 */
public class MaxRewardedAd extends StandInFullscreenAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId, MaxAdFormat.REWARDED);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        super.setListener(listener);
    }

    @Override
    void onShown(MaxAd ad) {
        if (!(listener instanceof MaxRewardedAdListener)) return;
        MaxRewardedAdListener l = (MaxRewardedAdListener) listener;
        l.onRewardedVideoStarted(ad);
        l.onRewardedVideoCompleted(ad);
        l.onUserRewarded(ad, new MaxReward() {
            public String getLabel() { return ""; }
            public int getAmount() { return 0; }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        synchronized (MaxRewardedAd.class) {
            instances.remove(adUnitId, this);
        }
    }
}
