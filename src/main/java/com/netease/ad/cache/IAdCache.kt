/*
 * Contract for a store of cached ad loaders that hands them out and drops them.
 */
package com.netease.ad.cache

import com.netease.ad.loader.AdLoader
import unnamed.AdRequest as AdModel

interface IAdCache {
    fun add(adLoader: AdCacheData)
    fun get(): AdCacheData?
    fun count(): Int
    fun remove(adLoader: AdCacheData)
    /**
     * Removes the entry wrapping this loader instead of matching a whole cache entry.
     */
    fun remove(adLoader: AdLoader<AdModel>)
    fun release()
}
