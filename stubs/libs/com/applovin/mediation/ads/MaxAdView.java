package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandInAd;

/**
 * Stand-in for AppLovin MAX's banner view (see the README): loadAd fills the view with a plain grey banner
 * (50 dp high) and reports it loaded on the main thread. Auto-refresh is only remembered: the plain banner never
 * changes.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        StandInAd.MAIN.post(() -> {
            if (destroyed) return;
            removeAllViews();
            View banner = new View(getContext());
            banner.setBackgroundColor(Color.LTGRAY);
            int height = (int) (50 * getResources().getDisplayMetrics().density);
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (listener != null) listener.onAdLoaded(new StandInAd(MaxAdFormat.BANNER, adUnitId));
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        listener = null;
        revenueListener = null;
    }
}
