package com.applovin.mediation;

/** Stand-in for AppLovin MAX (no real ad network is reached here; see the README): the events of a rewarded ad. */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    @Deprecated
    void onRewardedVideoStarted(MaxAd ad);

    @Deprecated
    void onRewardedVideoCompleted(MaxAd ad);
}
