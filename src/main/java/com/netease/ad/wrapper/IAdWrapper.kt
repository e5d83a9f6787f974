package com.netease.ad.wrapper

import com.netease.ad.cache.IAdCache
import com.netease.ad.data.AdConfigData
import unnamed.AdRequest as AdModel

/**
 * By default one ad is cached for 3600 * 1000 = 3,600,000 ms, one hour; the Int product fits and
 * widens to Long.
 */
interface IAdWrapper {

    /**
     * 缓存个数
     */
    fun cacheCount(): Int = 1

    /**
     * 缓存超时时间
     */
    fun cacheOutTime(): Long = 3600 * 1000

    /**
     * 预加载广告
     */
    fun preload(adModel: AdModel,  adConfigData: List<AdConfigData>)

    /**
     * 用于显示广告
     * @param isOnlyShowCache 是否只显示缓存的广告
     */
    fun show(adModel: AdModel, adConfigData: List<AdConfigData>, isOnlyShowCache: Boolean = false)

    /**
     * Takes down the ad shown for this request and releases its loader
     */
    fun dismiss(adModel: AdModel)

    /**
     * 清除资源
     * @param isClearCache 是否清除缓存
     */
    fun release(isClearCache: Boolean)

    /**
     * 缓存工厂
     */
    var adCacheFactory: IAdCache
}
