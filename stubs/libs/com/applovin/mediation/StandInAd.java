package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the AppLovin MAX stand-in (not a class of the SDK): the plain ad every stand-in loader "loads" (network
 * "StandIn", no revenue), the error it reports, and the main-thread handler the SDK calls its listeners on.
 */
public final class StandInAd implements MaxAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The SDK's code for showing a full-screen ad that is not ready. */
    public static final int FULLSCREEN_AD_NOT_READY = -24;

    private final MaxAdFormat format;
    private final String adUnitId;

    public StandInAd(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            public int getCode() { return code; }
            public String getMessage() { return message; }
            public int getMediatedNetworkErrorCode() { return 0; }
            public String getMediatedNetworkErrorMessage() { return ""; }
            public long getRequestLatencyMillis() { return 0; }
            public String getAdLoadFailureInfo() { return ""; }
        };
    }

    public MaxAdFormat getFormat() { return format; }
    public String getAdUnitId() { return adUnitId; }
    public String getNetworkName() { return "StandIn"; }
    public String getNetworkPlacement() { return adUnitId; }
    public String getPlacement() { return null; }
    public long getRequestLatencyMillis() { return 0; }
    public String getCreativeId() { return "stand-in"; }
    public String getAdReviewCreativeId() { return null; }
    public double getRevenue() { return 0; }
    public String getRevenuePrecision() { return "exact"; }
    public String getDspName() { return null; }
    public String getDspId() { return null; }
}
