/*
 * Base for platform ad loaders: holds the request model and config, the listener that callbacks
 * are forwarded to, and a request id made from the creation time; release tears down through the
 * subclass's destroy.
 */
package com.netease.ad.loader

import com.selrinia.comic.base.util.SignatureUtil
import com.netease.ad.AdPlayListener
import com.netease.ad.data.AdConfigData
import unnamed.AdRequest as AdModel
import com.netease.moduleadvertiseapi.ad.IAdControl

abstract class AdLoader<T : AdModel>(
    var adModel: T,
    val adConfigData: AdConfigData
) : IAdLoad, IAdControl {

    var adListener: AdPlayListener? = null // 主要用于广告的回调使用
    private var isRelease = false
    var requestId = SignatureUtil.md5(System.currentTimeMillis().toString()) //由当前时间生成的请求id

    override fun release() {
        this.destroy()
        adListener = null
    }
}
