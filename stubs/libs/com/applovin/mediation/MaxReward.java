package com.applovin.mediation;

/** Stand-in for AppLovin MAX (no real ad network is reached here; see the README): the reward of a rewarded ad. */
public interface MaxReward {
    String getLabel();
    int getAmount();
}
