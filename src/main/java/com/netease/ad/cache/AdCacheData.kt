/*
 * Wraps an ad loader with its type label, timestamped at construction for cache expiry.
 */
package com.netease.ad.cache

import com.netease.ad.loader.AdLoader
import unnamed.AdRequest as AdModel

data class AdCacheData(val adLoader: AdLoader<AdModel>, val type: String) {
    val createTime: Long = System.currentTimeMillis()
}
