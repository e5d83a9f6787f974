package com.applovin.mediation;

/** Stand-in for AppLovin MAX (no real ad network is reached here; see the README): why an ad failed to load or show. */
public interface MaxError {
    int getCode();
    String getMessage();
    int getMediatedNetworkErrorCode();
    String getMediatedNetworkErrorMessage();
    long getRequestLatencyMillis();
    String getAdLoadFailureInfo();
}
