package com.applovin.mediation;

import androidx.annotation.Nullable;

/** Stand-in for AppLovin MAX (no real ad network is reached here; see the README): a loaded ad, with the fields the app copies into its own AdData. */
public interface MaxAd {
    MaxAdFormat getFormat();
    String getAdUnitId();
    String getNetworkName();
    String getNetworkPlacement();
    @Nullable
    String getPlacement();
    long getRequestLatencyMillis();
    @Nullable
    String getCreativeId();
    @Nullable
    String getAdReviewCreativeId();
    double getRevenue();
    String getRevenuePrecision();
    @Nullable
    String getDspName();
    @Nullable
    String getDspId();
}
