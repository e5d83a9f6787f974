package com.applovin.sdk;

/** Stand-in for AppLovin's SDK configuration (see the README): handed to the init listener, nothing read from it. */
public interface AppLovinSdkConfiguration {
}
