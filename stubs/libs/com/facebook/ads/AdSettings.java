package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdSettings (the network is an ad service and is not added as a real
 * package; see the README): keeps the data processing options the app sets.
 */
public class AdSettings {
    private static String[] dataProcessingOptions = new String[0];

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }

    public static String[] getDataProcessingOptions() {
        return dataProcessingOptions;
    }
}
