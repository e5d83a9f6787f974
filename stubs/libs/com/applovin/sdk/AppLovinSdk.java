package com.applovin.sdk;

import android.content.Context;

import com.applovin.mediation.StandInAd;

/**
 * Stand-in for AppLovin's SDK entry (see the README): one instance; initialising it finishes at once and calls
 * the listener on the main thread. There is no mediation debugger to show.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        StandInAd.MAIN.post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration() { });
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void showMediationDebugger() {
    }
}
