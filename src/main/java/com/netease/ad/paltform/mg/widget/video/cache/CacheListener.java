package com.netease.ad.paltform.mg.widget.video.cache;

import java.io.File;

/**
 * Listener for cache availability for concrete url.
 */
public interface CacheListener {
    /**
     * Called when data is available in cache.
     *
     * @param cacheFile         file with available data.
     * @param url               url which cache is available.
     * @param percentsAvailable percents of available data.
     */
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
