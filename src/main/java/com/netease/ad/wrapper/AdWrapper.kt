/*
 * Wraps ad loaders behind a show, preload, release and dismiss API. show plays a cached loader
 * when adCacheFactory has one; otherwise it loads one in the background and calls itself again
 * once the loader is cached. Loading works through adConfigData as a waterfall in startLoad, which
 * authorizes each unit with checkAdUnit and loads it. On failure, rejection or an entry's timeout,
 * startLoad moves on to the next index, and loadAd puts every loader that finishes loading into
 * the cache. Subclasses supply only createAdLoader. Played loaders stay in loaders and shownBy
 * until they are hidden, fail, are dismissed or are released, and the shared preloading flag
 * blocks new preloads while one is pending.
 */
package com.netease.ad.wrapper

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.selrinia.comic.base.ext.load
import com.selrinia.comic.base.ext.logi
import com.netease.ad.AdManager
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData
import com.netease.ad.loader.AdPlayListenerAdapter
import java.util.WeakHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.netease.ad.cache.ListAdCache as AdCache
import com.netease.ad.cache.IAdCache as AdCacheFactory
import com.netease.ad.cache.AdCacheData as AdCacheItem
import com.netease.ad.data.AdError
import com.netease.ad.loader.AdLoader as AdPresenter
import unnamed.AdRequest
import unnamed.AdRequest.BannerAd
import unnamed.AdRequest.NativeAd
import unnamed.AdRequest.RewardedAd
import com.netease.ad.wrapper.IAdWrapper as AdWrapperApi
import com.selrinia.AnalyzeUtils as AnalyticsHelper
import com.netease.ad.AdInit as AppHolder

abstract class AdWrapper<Model : AdRequest> : AdWrapperApi {

    /*****
     * loaders\cache
     */
    val loaders = arrayListOf<AdPresenter<AdRequest>>()
    /**
     * The cache is built from cacheOutTime() when the wrapper is constructed. show takes loaders
     * from it, loadAd adds to it, and a display failure or success removes the played entry.
     */
    override var adCacheFactory: AdCacheFactory = AdCache(cacheOutTime())

    /**
     * The loader each request is shown by (requests are told apart by identity), for [dismiss].
     */
    private val shownBy = WeakHashMap<AdRequest, AdPresenter<AdRequest>>()

    /**
     * startLoad overwrites this with the adType of the latest request, so with several requests in
     * flight the logs and the timeout listener's type follow whichever started last.
     */
    var adType: String? = null

    /*****
     * playRequest
     */
    override fun show(
        adData: AdRequest,
        adConfigData: List<AdConfigData>,
        noLoad: Boolean
    ) {
        // dismiss clears this content reference, so a later recursive show from a finished load
        // stops at this check and shows nothing.
        val activity = adData.content.get() as Activity?
        if (!ActivityUtils.isActivityAlive(activity)) {
            logi("${adData.adType} context is not alive", logTag)
            adData.adListener?.onLoadFail()
            adData.adListener = null
            return
        }
        val cache = adCacheFactory.get()
        // The copy is the model handed to the loader and to loadAd. The caller's adData keeps the
        // listener and is the shownBy key, so nulling adData.adListener silences every later
        // callback for this request.
        val requestData = adData.copy()

        if (cache != null) {
            val adLoader = cache.adLoader
            adLoader.adModel = requestData
            shownBy[adData] = adLoader
            // onLoadSuccess fires before the play listener is attached and before show(), so the
            // caller hears the loader is ready even though display may still fail.
            adData.adListener?.onLoadSuccess(adLoader)
            logi("${adData.adType} show cache", logTag)
            adLoader.adListener = object :
                AdPlayListenerAdapter(adData.adType, adData.senseId, adLoader.requestId) {

                // A failed display drops the loader from the cache and from loaders and releases
                // it. The caller is told through onDisplayFail and detached, and no preload starts
                // from here.
                override fun onAdDisplayFailed(ad: AdData, error: AdError) {
                    super.onAdDisplayFailed(ad, error)
                    logi("${cache.type} show onAdDisplayFailed：${error.message}", logTag)
                    adData.adListener?.onDisplayFail(adLoader)
                    adCacheFactory.remove(cache)
                    loaders.remove(adLoader)
                    adLoader.release()
                    adData.adListener = null
                }

                override fun onAdDisplayed(ad: AdData) {
                    super.onAdDisplayed(ad)
                    logi("${cache.type} show onAdDisplayed", logTag)
                    // The cache entry is removed and the loader tracked only while the caller's
                    // listener is still set. Rewarded ads wait until hidden to preload; other ads
                    // preload as soon as they show.
                    adData.adListener?.let {
                        it.onDisplaySuccess(adLoader)
                        adCacheFactory.remove(cache)
                        loaders.add(adLoader)
                        if (adData !is RewardedAd) {
                            preload(adData, adConfigData)
                        }
                    }
                }

                override fun onAdHidden(ad: AdData) {
                    super.onAdHidden(ad)
                    logi("${cache.type} show onAdHidden", logTag)
                    loaders.remove(adLoader)
                    if (adData is RewardedAd) {
                        preload(adData, adConfigData)
                    }
                    adData.adListener?.onAdHidden()
                    // The listener is nulled only after the delay. So an onUserRewarded arriving
                    // within 1000 ms after onAdHidden still reaches the caller. Native and banner
                    // loaders are only removed from loaders here, not released.
                    scope.launch {
                        if (adData is RewardedAd) {
                            delay(1000)
                        }
                        if (adData !is NativeAd && adData !is BannerAd) {
                            withContext(Dispatchers.Main) {
                                adLoader.release()
                            }
                        }
                        adData.adListener = null
                    }
                }

                override fun onUserRewarded(ad: AdData) {
                    super.onUserRewarded(ad)
                    logi("ad_reward_adWrapper ${adData.adListener}", "taskEvent")
                    logi("${cache.type} show onUserRewarded", logTag)
                    // The event records whether the caller's listener was already gone when the
                    // reward arrived.
                    AnalyticsHelper.logEvent("ad_reward_wrapper") {
                        put("errorMsg", "listener is null:${adData.adListener == null}")
                    }
                    adData.adListener?.onReward()
                }
            }
            logi("${cache.type} show start", logTag)
            // Exceptions from show() are only printed, so the caller gets no display callback
            // unless the loader raises one itself.
            kotlin.runCatching {
                adLoader.show()
            }.onFailure {
                it.printStackTrace()
            }
            return
        }
        // With noLoad, a cache miss fails at once instead of loading.
        if (noLoad) {
            adData.adListener?.onLoadFail()
            adData.adListener = null
            return
        }
        logi("${adData.adType} show to load", logTag)

        CoroutineScope(Dispatchers.IO).launch {
            var loaded = false
            // The callback can run more than once. After an entry times out, the waterfall
            // continues while the slow loader may still finish, so the loaded flag ignores a
            // Failed that follows a Success. Success calls the two-argument show, which reads the
            // cache that loadAd has just added the loader to. TimedOut reports failure to the
            // caller even though loadAd has cached that loader.
            loadAd(requestData, adConfigData) { _, status ->
                when (status) {
                    LoadStatus.Success -> {
                        loaded = true
                        logi("$adType fun loadAd callback success", logTag)
                        show(adData, adConfigData)
                    }

                    LoadStatus.TimedOut -> {
                        logi("$adType fun loadAd callback timeout", logTag)
                        adData.adListener?.onLoadFail()
                        adData.adListener = null
                    }

                    else -> {
                        logi("$adType fun loadAd callback fail", logTag)
                        if (!loaded) {
                            adData.adListener?.onLoadFail()
                            adData.adListener = null
                        }
                    }
                }
            }
        }
    }

    override fun preload(adModel: AdRequest, adConfigData: List<AdConfigData>) {
        // Preloading only runs when the cache is empty, so currentLoad below is 0 whenever it is
        // reached.
        if (adCacheFactory.count() != 0) {
            return
        }
        val netCount = if (adConfigData.isNotEmpty()) {
            adConfigData[0].cacheCount
        } else {
            null
        }
        val currentLoad = adCacheFactory.count()
        // The first config entry's cacheCount overrides cacheCount(). For example, a cacheCount of
        // 2 with an empty cache gives needLoad 2, while 0 or a negative value cancels. needLoad
        // only gates the load: one loadAd runs whatever its size.
        val needLoad = (netCount ?: cacheCount()) - currentLoad
        val requestData = adModel.copy()

        logi("${requestData.adType} preload netCount:$netCount,currentLoad:$currentLoad,needLoad:$needLoad", logTag)

        if (needLoad <= 0) {
            logi("${requestData.adType} preload cancel", logTag)
            preloading = false
            return
        }
        // The flag is tested after the needLoad check, so a cancelled preload also clears a flag
        // set by one still running.
        if (preloading) {
            return
        }
        preloading = true
        // 5秒去掉请求标记
        val timeoutJob = CoroutineScope(Dispatchers.IO).launch {
            delay(5000)
            preloading = false
        }
        logi("${requestData.adType} preload start", logTag)
        CoroutineScope(Dispatchers.IO).launch {
            // 预加载加total广告成功后，判断缓存数量，若不足，则再次加载total广告
            loadAd(requestData, adConfigData) { _, status ->
                timeoutJob.cancel()
                // Success re-enters preload, but loadAd adds the loader to the cache before
                // invoking this callback. That call therefore stops at the count check while the
                // cache still holds the loader.
                preloading = false
                if (status == LoadStatus.Success) {
                    preload(requestData, adConfigData)
                }
                when (status) {
                    LoadStatus.Success -> {
                        logi("${requestData.adType} preload success", logTag)
                    }

                    LoadStatus.TimedOut -> {
                        logi("${requestData.adType} preload timeOut", logTag)
                    }

                    else -> {
                        logi("${requestData.adType} preload fail", logTag)
                    }
                }
            }
        }
    }

    override fun release(isClearCache: Boolean) {
        logi("$adType release", logTag)
        // Only played loaders are released here. Cached loaders that were never shown are released
        // only when isClearCache asks adCacheFactory to release.
        loaders.forEach {
            it.release()
        }
        loaders.clear()

        if (isClearCache) {
            adCacheFactory.release()
        }
    }

    override fun dismiss(adModel: AdRequest) {
        // A request still loading then finds no activity when its ad arrives, and shows nothing.
        adModel.content.clear()
        // Only a request shown from the cache has an entry here. Its loader is untracked and
        // released whatever its display state.
        shownBy.remove(adModel)?.let {
            loaders.remove(it)
            it.release()
        }
    }

    private var preloading = false

    /**
     * Success means a unit loaded before its timeout. TimedOut means it loaded after its timeout
     * fired, once the next entry had already started. Failed covers a unit failing after its
     * timeout and reaching the end of the list.
     */
    sealed class LoadStatus {
        object Success : LoadStatus()

        object TimedOut : LoadStatus()

        object Failed : LoadStatus()
    }

    private suspend fun loadAd(
        adModel: AdRequest,
        adConfigData: List<AdConfigData>,
        callback: ((AdPresenter<AdRequest>?, LoadStatus) -> Unit)? = null,
    ) {
        // Both Success and TimedOut loaders are cached. On Failed the loader is released here, and
        // at the end of the list the loader is null.
        startLoad(0, adModel, adConfigData) { adLoader, status ->
            if (adLoader != null && (status == LoadStatus.TimedOut || status == LoadStatus.Success)) {
                logi("$adType loadAd success", logTag)
                adCacheFactory.add(AdCacheItem(adLoader, adModel.adType))
            } else {
                logi("$adType loadAd fail", logTag)
                adLoader?.release()
            }
            callback?.invoke(adLoader, status)
        }
    }

    suspend fun startLoad(
        index: Int,
        adModel: AdRequest,
        adConfigData: List<AdConfigData>,
        callback: ((AdPresenter<AdRequest>?, LoadStatus) -> Unit)? = null,
    ) {
        adType = adModel.adType

        logi("$adType startLoad index:$index ;allCount:${adConfigData.size}", logTag)
        // Past the last entry the chain ends with a null loader and Failed, delivered on Main like
        // the other callbacks.
        if (index >= adConfigData.size) {
            return withContext(Dispatchers.Main) {
                callback?.invoke(null, LoadStatus.Failed)
            }
        }
        val data = adConfigData[index]
        val loader = createAdLoader(adModel as Model, data)

        logi("$adType startLoad unitId:${data.adUnitId}", logTag)

        val isTimeOut = Ref.BooleanRef()
        var timeOutJob: Job? = null
        // dated is a per-entry timeout in seconds; for example, dated 3 starts a 3000 ms timer,
        // and null or 0 disables it.
        if ((data.dated ?: 0) > 0) {
            timeOutJob = CoroutineScope(Dispatchers.IO).launch {
                delay((data.dated ?: 0) * 1000L)
                // The timer marks the entry timed out and swaps in a listener that reports this
                // loader's late result as TimedOut or Failed. It then starts the next entry in
                // parallel. The listeners below cancel this job, so the swap happens only if
                // neither has fired.
                isTimeOut.element = true
                loader.adListener = object :
                    AdPlayListenerAdapter(adType.orEmpty(), adModel.senseId, loader.requestId) {

                    override fun onAdLoadFailed(msgId: String, error: AdError) {
                        super.onAdLoadFailed(msgId, error)
                        loader.adListener = null
                        CoroutineScope(Dispatchers.Main).launch {
                            callback?.invoke(loader as AdPresenter<AdRequest>, LoadStatus.Failed)
                        }
                        logi("$adType startLoad timeOut ${data.adUnitId} fail", logTag)
                    }

                    override fun onAdLoaded(ad: AdData) {
                        super.onAdLoaded(ad)
                        loader.adListener = null
                        logi("$adType startLoad timeOut ${data.adUnitId} success", logTag)
                        CoroutineScope(Dispatchers.Main).launch {
                            callback?.invoke(loader as AdPresenter<AdRequest>, LoadStatus.TimedOut)
                        }
                    }
                }
                startLoad(index + 1, adModel, adConfigData, callback)
            }
        }
        checkAdUnit(data.adsenseId, data.adUnitId) {
            if (it) {
                logi("$adType startLoad check adUnit success", logTag)
                // If the timeout fired before authorization returned, the timer's listener stays
                // and the loader still loads, so its result arrives as TimedOut or Failed.
                if (!isTimeOut.element) {
                    loader.adListener = object : AdPlayListenerAdapter(
                        adType.orEmpty(), adModel.senseId, loader.requestId
                    ) {
                        // A failure before the timeout releases the loader here and moves to the
                        // next entry, so loadAd sees only Success from this listener.
                        override fun onAdLoadFailed(msgId: String, error: AdError) {
                            super.onAdLoadFailed(msgId, error)
                            timeOutJob?.cancel()
                            loader.adListener = null
                            loader.release()
                            logi("$adType startLoad fail ${error.message}", logTag)
                            CoroutineScope(Dispatchers.IO).launch {
                                startLoad(index + 1, adModel, adConfigData, callback)
                            }
                        }

                        override fun onAdLoaded(ad: AdData) {
                            super.onAdLoaded(ad)
                            timeOutJob?.cancel()
                            loader.adListener = null
                            logi("$adType startLoad ${data.adUnitId} success", logTag)
                            CoroutineScope(Dispatchers.Main).launch {
                                callback?.invoke(loader as AdPresenter<AdRequest>, LoadStatus.Success)
                            }
                        }
                    }
                }
                runCatching {
                    // Entries with channelId 1 need AppHolder initialized first, so their load is
                    // queued in initCallback and initAd is triggered.
                    if (data.channelId != 1 || AppHolder.isAdInit) {
                        loader.load()
                    } else {
                        AppHolder.initCallback.add {
                            loader.load()
                        }
                        AppHolder.initAd()
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            } else {
                // A rejected unit is released on Main, then, unless the timeout already started it,
                // the next entry is tried on IO.
                timeOutJob?.cancel()
                loader.adListener = null
                CoroutineScope(Dispatchers.Main).launch {
                    loader.release()
                    if (!isTimeOut.element) {
                        withContext(Dispatchers.IO) {
                            startLoad(index + 1, adModel, adConfigData, callback)
                        }
                    }
                }
                logi("$adType startLoad check adUnit fail", logTag)
            }
        }
    }

    val logTag = "AdWrapper"

    abstract fun createAdLoader(adModel: Model, data: AdConfigData): AdPresenter<Model>

    /**
     * Authorization runs on IO. A false or null answer and an error both report false, which sends
     * startLoad to the next entry.
     */
    private fun checkAdUnit(adSense: Int?, adUnit: String?, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            load(
                loadApi = {
                    AdManager.adApi!!.requestUnitAuthority(adSense, adUnit)!!
                }, onSuccess = { callback.invoke(it ?: false) }, onError = { callback.invoke(false) })
        }
    }
}
