package com.applovin.mediation;

/** Stand-in for AppLovin MAX (no real ad network is reached here; see the README): the paid-revenue event (a stand-in ad earns nothing, so it is never called). */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
