/*
 * Mutable holder for one native ad slot: a last time, a show time, a visibility flag, a
 * controller, a container and the ad request model, all zero, false or null by default.
 */
package com.selrinia.comic.overseas.ui.ad

import android.widget.FrameLayout
import unnamed.AdRequest as AdModel
import com.netease.moduleadvertiseapi.ad.IAdControl

data class NativeADParams(
    var lastTime: Long = 0,
    var showTime: Int = 10,
    var isShowAd: Boolean = false,
    var adControl: IAdControl? = null,
    val adContainer: FrameLayout? = null,
    var adModel: AdModel.NativeAd? = null
)
