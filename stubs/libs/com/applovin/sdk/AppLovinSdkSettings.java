package com.applovin.sdk;

/** Stand-in for AppLovin's SDK settings (see the README): keeps the verbose-logging switch. */
public class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }

    public boolean isVerboseLoggingEnabled() {
        return verboseLogging;
    }
}
