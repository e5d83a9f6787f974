/*
 * AdManager is a process-wide singleton that decides whether an ad placement (keyed by sense id)
 * may run and then preloads or shows it through a per-placement wrapper. Each preload or show
 * request first reads the placement config list, fetched from the server and cached in adMap for
 * about ten seconds. It then asks the server for authority using the first config's tabId, and
 * only then reuses or creates the wrapper kept in wrapperCache. Release methods and reset act on
 * that same cache, and reset needs adMap to be filled already.
 */
package com.netease.ad

import android.app.Activity
import com.mg.overseas.moduleres.R
import com.netease.moduleadvertiseapi.ad.NativeId
import com.selrinia.comic.base.ext.load
import com.selrinia.comic.base.ext.logi
import com.netease.ad.data.AdConfigData
import com.netease.ad.wrapper.AdModelAWrapper
import com.netease.ad.wrapper.AdModelBWrapper
import com.netease.ad.wrapper.AdModelCWrapper
import com.netease.ad.wrapper.AdModelDWrapper
import com.netease.ad.wrapper.ChannelAdWrapper
import com.netease.ad.wrapper.RewardAdWrapper
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.netease.ad.http.AdHttpApiService as AdApi
import unnamed.AdRequest
import com.netease.ad.http.AdHttpApiEntryPoint as AdServiceEntryPoint
import com.netease.ad.AdInit as AppHolder
import com.netease.ad.wrapper.IAdWrapper
import com.selrinia.comic.overseas.constans.AdConfig as AdPlacements
import java.lang.ref.WeakReference

object AdManager {

    private const val TAG = "AdManager"
    /**
     * Filled once in init from the Hilt entry point; checkAuthority dereferences it with !!.
     */
    var adApi: AdApi? = null
    /**
     * Only non-empty lists are stored, so a non-null lookup always has an element for the
     * adDataList[0] reads below.
     */
    var adMap: HashMap<String, List<AdConfigData>>? = null
    /**
     * Starts at 0, so the first checkAdConfig call always clears adMap and fetches.
     */
    private var lastCheckTime = 0L
    /**
     * One wrapper per sense id, shared by preload and show, so show reuses the wrapper a preload
     * created.
     */
    private val wrapperCache: HashMap<String, IAdWrapper> = hashMapOf()

    init {
        val application = AppHolder.application
        adApi = EntryPointAccessors.fromApplication(
            application,
            AdServiceEntryPoint::class.java
        ).adService
        logi("getAdApi:$adApi", TAG)
    }

    /**
     * 获取广告位配置，超过10秒重新请求
     */
    private fun checkAdConfig(senseId: String, checkBlock: (List<AdConfigData>?) -> Unit) {

        // Integer division: 10999 ms elapsed gives 10 and keeps the cache, while 11000 ms gives 11
        // and forces a refetch.
        if ((System.currentTimeMillis() - lastCheckTime) / 1000 > 10) {
            lastCheckTime = System.currentTimeMillis()
            adMap = null
        }

        // When adApi is null, the else branch answers from whatever adMap holds, which may be
        // null.
        if (adApi != null && adMap == null) {
            CoroutineScope(Dispatchers.IO).launch {
                load({
                    adApi!!.getAd()
                }, { map ->
                    val adMapTemp = HashMap<String, List<AdConfigData>>()
                    // A null or empty server answer still leaves adMap as an empty map, so lookups
                    // return null with no refetch until the time window expires.
                    if (!map.isNullOrEmpty()) {
                        for ((k, v) in map) {
                            if (!v.isNullOrEmpty()) adMapTemp[k] = v
                        }
                    }
                    adMap = adMapTemp
                    // The callback is moved to the main thread, so callers can touch UI.
                    withContext(Dispatchers.Main) {
                        checkBlock(adMap?.get(senseId))
                    }
                }, {
                    withContext(Dispatchers.Main) {
                        checkBlock(null)
                    }
                })
            }

        } else {
            // Here the callback runs synchronously on the caller's thread, unlike the fetch path.
            checkBlock(adMap?.get(senseId))
        }

    }

    /**
     * 权限校验
     */
    private fun checkAuthority(
        tabId: Int?,
        senseId: String,
        requestFail: () -> Unit,
        success: () -> Unit
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            load({
                adApi!!.requestAuthority(tabId, senseId)!!
            }, {
                withContext(Dispatchers.Main) {
                    logi("$senseId checkAuthority:$it", TAG)
                    // Only a true answer grants access; false or null goes to requestFail.
                    if (it == true) success() else requestFail()
                }
            }, {
                withContext(Dispatchers.Main) {
                    requestFail()
                }
            })
        }
    }

    /**
     * 是否有广告配置
     */
    fun checkAdEnable(adSenseId: String, callback: () -> Unit) {
        // The callback fires only when the placement has config; otherwise the miss is just logged
        // and the caller hears nothing.
        runCatching {
            checkAdConfig(adSenseId) { adDataList: List<AdConfigData>? ->
                if (adDataList != null) {
                    callback()
                } else {
                    logi("$adSenseId not find ad", TAG)
                }
            }
        }
    }

    fun preload(adModel: AdRequest) {
        checkAdConfig(adModel.senseId) { adDataList: List<AdConfigData>? ->
            if (adDataList != null) {
                // If authority is refused, the request's listener gets onLoadFail. A missing
                // config in preload reports nothing, unlike show.
                checkAuthority(adDataList[0].tabId, adModel.senseId, {
                    adModel.adListener?.onLoadFail()
                }, {
                    if (wrapperCache.containsKey(adModel.senseId)) {
                        logi("${adModel.adType} wrapper form cache ", TAG)
                        wrapperCache[adModel.senseId]?.preload(adModel, adDataList)
                    } else {
                        // Request types that are not listed give null, so nothing is cached or
                        // preloaded and the listener is not told.
                        val wrapper = when (adModel) {
                            is AdRequest.SplashAd -> ChannelAdWrapper()
                            is AdRequest.InterstitialAd -> AdModelBWrapper()
                            is AdRequest.NativeAd -> AdModelDWrapper()
                            is AdRequest.BannerAd -> AdModelAWrapper()
                            is AdRequest.RewardedAd -> RewardAdWrapper()
                            is AdRequest.MrecAd -> AdModelCWrapper()
                            else -> null
                        }
                        wrapper?.let {
                            wrapperCache[adModel.senseId] = it
                            it.preload(adModel, adDataList)
                        }
                    }
                })
            }
        }
    }

    /**
     * The app's native placements, each with the layout its slots show (ui/ad/NativeAd.kt), which the ad is built in.
     */
    private val nativePlacements = mapOf(
        AdPlacements.DetailNative.adsense to R.layout.reading_native_small_ad_2,
        AdPlacements.ReadingNative.adsense to R.layout.reading_native_ad
    )

    fun loadNativeAdToStackTask(activity: Activity) {
        // Every native placement is preloaded with the same view ids; only the layout differs.
        nativePlacements.forEach { (senseId, layout) ->
            val nativeId = NativeId(
                layout, R.id.title_text_view, R.id.body_text_view, R.id.star_rating_view, R.id.advertiser_textView,
                R.id.icon_image_view, R.id.media_view_container, R.id.ad_options_view, R.id.cta_button
            )
            preload(AdRequest.NativeAd(WeakReference(activity), senseId, WeakReference(null), nativeId = nativeId))
        }
    }

    fun dismiss(adModel: AdRequest) {
        runCatching {
            // Does nothing when the placement has no wrapper; exceptions are swallowed.
            wrapperCache[adModel.senseId]?.dismiss(adModel)
        }
    }

    fun releaseAll() {
        runCatching {
            wrapperCache.entries.forEach { entry ->
                entry.value.release(true)
            }
            // Clearing after release makes the next preload or show build fresh wrappers.
            wrapperCache.clear()
        }
    }

    fun releaseById(id: String, isClearCache: Boolean = false) {
        runCatching {
            // With the default false, the wrapper is released but stays cached, so later calls
            // reuse that same instance.
            wrapperCache[id]?.release(isClearCache)
            if (isClearCache) {
                wrapperCache.remove(id)
            }
        }
    }

    /**
     * 这里会重新请求各广告位权限，如果获取失败则会释放
     */
    fun reset() {
        runCatching {
            // Does nothing while adMap is null, for example before the first config fetch
            // finishes.
            val iterator = adMap?.iterator()
            while (iterator?.hasNext() == true) {
                val next = iterator.next()
                val key = next.key
                val value = next.value
                checkAuthority(value[0].tabId, key, {
                    // A refused placement is released without leaving the cache; a granted one is
                    // left as is.
                    releaseById(key)
                }, {

                })
            }
        }
    }

    fun show(adModel: AdRequest, forceShow: Boolean) {
        checkAdConfig(adModel.senseId) { adDataList: List<AdConfigData>? ->
            if (adDataList != null) {
                // Authority uses the tabId of the first config entry only.
                checkAuthority(adDataList[0].tabId, adModel.senseId, {
                    adModel.adListener?.onLoadFail()
                }, {
                    if (wrapperCache.containsKey(adModel.senseId)) {
                        logi("${adModel.adType} wrapper from cache ", TAG)
                        wrapperCache[adModel.senseId]?.show(adModel, adDataList, forceShow)
                    } else {
                        val wrapper = when (adModel) {
                            is AdRequest.SplashAd -> ChannelAdWrapper()
                            is AdRequest.InterstitialAd -> AdModelBWrapper()
                            is AdRequest.NativeAd -> AdModelDWrapper()
                            is AdRequest.BannerAd -> AdModelAWrapper()
                            is AdRequest.MrecAd -> AdModelCWrapper()
                            is AdRequest.RewardedAd -> RewardAdWrapper()
                            else -> null
                        }
                        wrapper?.let {
                            wrapperCache[adModel.senseId] = it
                            it.show(adModel, adDataList, forceShow)
                        }
                    }
                })
            } else {
                // Unlike preload, a placement with no config reports onLoadFail to the listener.
                adModel.adListener?.onLoadFail()
            }
        }
    }

}
