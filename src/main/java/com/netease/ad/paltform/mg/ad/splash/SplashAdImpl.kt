/*
 * Fetches a splash ad description over the network and then shows it in a host container as either
 * a muted video or a centre-cropped image, with a countdown and a click-through. load() stores the
 * result in adDetail and calls ready(true), and show() reads adDetail afterwards, so show() must
 * follow a successful load; otherwise the material is null and display fails with code 403. The
 * countdown timer, video player and load job are shared state, and release() stops all three.
 */
package com.netease.ad.paltform.mg.ad.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.selrinia.comic.base.ext.logi
import com.selrinia.comic.base.ext.loge
import com.netease.ad.AdManager
import com.netease.ad.data.AdConfigData
import com.netease.ad.data.AdData
import com.netease.ad.paltform.mg.widget.video.player.IVideoPlayerApi
import com.netease.moduleadvertise.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import com.netease.ad.data.AdError
import com.netease.ad.AdPlayListener as AdListener
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import com.netease.ad.paltform.mg.widget.video.player.IVideoManger as MediaPlayer
import com.netease.ad.paltform.mg.widget.video.model.VideoModel as MediaSource
import com.selrinia.comic.base.di.result.HttpResult as Result2
import com.netease.ad.paltform.mg.widget.video.player.VideoPlayerListener as VideoListener
import com.netease.ad.paltform.mg.widget.video.player.VideoPlayerImpl as VideoPlayerApiImpl

/**
 * ready is called only with true, on a successful load; failures reach the caller only through
 * adPlayListener.
 */
class SplashAdImpl(
    val adConfigData: AdConfigData,
    val adPlayListener: AdListener?,
    private val ready: (boolean: Boolean) -> Unit
) {
    private var videoManager: MediaPlayer? = null

    private var adDetail: AdDetail? = null
    private var loadJob: Job? = null

    private var videoPlayer: IVideoPlayerApi? = null
    var countDownView: TextView? = null
    private var actionView: View? = null

    private var countDownTimer: CountDownTimer? = null

    /**
     * Overwritten on every tick with the whole seconds left; the initial 5 is only a placeholder
     * until the first tick.
     */
    private var countDownSeconds = 5

    /**
     * Only onVideoEnd has an effect: it reports the ad as hidden through the owning SplashAdImpl's
     * listener.
     */
    private class VideoCallback(val layout: FrameLayout, val impl: SplashAdImpl) :
        VideoListener {
        override fun onVideoPrepare() {
            // Assumes the video frame is attached inside a ViewGroup; the cast throws otherwise.
            layout.parent.run {
                this as ViewGroup
                logi("childCount:${childCount}", "MgSplashAdView")
            }
        }

        override fun onVideoStart() {
        }

        override fun onProgressChanged(currentPosition: Long, bufferingPercentage: Long, duration: Long) {
        }

        override fun onVideoPause(autoPlayContinue: Long) {
        }

        override fun onVideoEnd() {
            impl.adPlayListener?.onAdHidden(AdData())
        }
    }

    /**
     * Example: showTime 5 gives a 6000 ms timer, and the first tick's roughly 5999 ms remaining
     * shows as "5s".
     */
    private fun initialCountDownTimer() {
        actionView?.visibility = View.VISIBLE
        // One extra second so the first tick still shows the full show time
        val intValue = (adDetail?.showTime ?: 5) + 1
        // Stops any earlier timer first, so two timers never both call onAdHidden.
        cancelCountDown()
        countDownTimer = object : CountDownTimer(intValue * 1000L, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                cancelCountDown()
                adPlayListener?.onAdHidden(AdData())
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                countDownSeconds = (millisUntilFinished / 1000).toInt()
                countDownView?.text = "${countDownSeconds}s"
            }
        }.also {
            it.start()
        }
    }

    private fun jumpUriToBrowser(context: Context, uri: String) {
        val url = if (uri.startsWith("www.")) {
            "http://" + uri
        } else {
            uri
        }
        if (!(url.startsWith("http://", false) || url.startsWith("https://", false))) {
            return
        }
        val launchBrowser = Intent().apply {
            action = Intent.ACTION_VIEW
            // NEW_TASK lets startActivity work when the context is not an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            data = Uri.parse(url)
        }
        context.startActivity(launchBrowser)
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    fun load() {
        logi("impl load", "MgSplashAdView")
        // Without an ad API, load() returns without calling any listener.
        val adApi = AdManager.adApi?: return
        // The scope is not tied to any lifecycle; the job is kept so release() can cancel it.
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            flow {
                val adUnitId = adConfigData.adUnitId
                val adDetailData = adApi.requestAdDetail(adUnitId)
                emit(adDetailData)
            }.map {
                // Only a response with code 200 counts as a result
                if (it.errorCode == 200) {
                    // Both branches wrap data, so a 200 response with null data gives a Success
                    // whose result is null and is reported as failure 403.
                    if (it.data != null) {
                        Result2.Success(it.data!!)
                    } else {
                        Result2.Success(it.data)
                    }
                } else {
                    null
                }
            }.onEach {
                logi("impl load result ${it?.result}", "MgSplashAdView")
                // A null here means either a non-200 code or empty data; both report 403.
                if (it?.result != null) {
                    adDetail = it.result
                    ready.invoke(true)
                    adPlayListener?.onAdLoaded(AdData(adUnitId = adConfigData.adUnitId))
                } else {
                    adPlayListener?.onAdLoadFailed("", AdError(403))
                }
            }.catch {
                logi("impl load result catch", "MgSplashAdView")
                it.message?.run { loge(this) }
                adPlayListener?.onAdLoadFailed("", AdError(503))
            }.flowOn(Dispatchers.Main).collect()

        }
    }

    /**
     * Stops the timer first, then the video, then any pending load.
     */
    fun release() {
        cancelCountDown()
        videoManager?.clear()
        videoPlayer?.release()
        loadJob?.cancel()
    }

    fun show(adContainer: ViewGroup) {
        // Clearing first means repeated show() calls never stack layouts.
        adContainer.removeAllViews()
        LayoutInflater.from(adContainer.context)
            .inflate(R.layout.mg_spalsh_view, adContainer, true)
        countDownView = adContainer.findViewById(R.id.tv_material_splash_count_down)
        actionView = adContainer.findViewById(R.id.cl_material_splash_action)
        adContainer.findViewById<View>(R.id.tv_material_splash_close)!!.setOnClickListener {
            adPlayListener?.onAdHidden(AdData())
        }
        adContainer.findViewById<View>(R.id.ad_impl_container)!!.setOnClickListener {
            adDetail?.adLink?.run {
                // A missing jumpType counts as 1 and opens the in-app web route; any other value
                // goes to the external browser.
                val jumpType = adDetail?.jumpType?:1
                if (jumpType == 1) {
                    ARouterNavigator.getInstance().build("/web/activity")
                        .withString("url", this)
                        .withString("title", "")
                        .navigation()
                } else {
                    val activity = adContainer.context
                        ?: ActivityUtils.getTopActivity()
                    jumpUriToBrowser(activity, this)
                }
            }
        }

        logi("impl show", "MgSplashAdView")
        // Parsed as (type ?: 0) == 2, so only material type "2" plays video; a missing or
        // non-numeric type falls back to the image path.
        val isVideo = adDetail?.adMaterialType?.toIntOrNull() ?: 0 == 2
        val media = adDetail?.adMaterial
        val img = adContainer.findViewById<ImageView>(R.id.img)!!
        val frameLayout = adContainer.findViewById<FrameLayout>(R.id.video_ad)!!

        img.visibility = if (isVideo) View.GONE else View.VISIBLE
        frameLayout.visibility = if (isVideo) View.VISIBLE else View.GONE
        if (isVideo) {
            if (!media.isNullOrEmpty()) {
                // Drops any player from an earlier show() before creating a new one.
                videoManager?.clear()
                videoPlayer?.release()
                videoPlayer = VideoPlayerApiImpl()
                videoPlayer?.preLoad(media)
                // The countdown starts before playback begins, so it runs independently of video
                // progress.
                initialCountDownTimer()
                videoManager = videoPlayer?.createVideoManger()
                adPlayListener?.onAdDisplayed(AdData())
                videoManager?.setPlayViewContainer(frameLayout)
                videoManager?.play(MediaSource(media, listener = VideoCallback(frameLayout, this)))
                // The splash video always plays muted.
                videoManager?.setVolume(0f)
            } else {
                // Empty video material is a display failure, and no countdown starts.
                adPlayListener?.onAdDisplayFailed(AdData(), AdError(403))
            }
        } else {
            if (!media.isNullOrEmpty()) {
                initialCountDownTimer()
                // The countdown and onAdDisplayed fire when loading starts, not after Glide
                // finishes drawing the image.
                Glide.with(img).load(media).centerCrop().into(img)
                 adPlayListener?.onAdDisplayed(AdData())
            } else {
                adPlayListener?.onAdDisplayFailed(AdData(), AdError(403))
            }
        }

    }

}
