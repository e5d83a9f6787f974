package com.netease.moduleadvertiseapi.ad

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.AdRequest

/**
 * 广告接口api
 */
interface IAdApi : IProvider {

    /**
     * 显示广告[skipLoad] 是否等待广告加载结束
     */
    fun show(adModel: AdRequest, skipLoad: Boolean = false)

    /**
     * 调试模式下显示debug界面
     */
    fun showDebugView()

    /**
     * 检测是否允许广告展示
     */
    fun checkAdEnable(scenesId: String, callback: () -> Unit)

    /**
     *  预先加载广告，如果想移除广告就执行[releaseById]
     */
    fun preload(adModel: AdRequest)

    /**
     * 释放广告资源
     */
    fun releaseById(id: String? = null, isClearCache: Boolean = false)

    /**
     * Takes down the ad this request shows and releases its loader; other requests of the placement keep theirs.
     */
    fun dismiss(adModel: AdRequest)

    /**
     * Preloads the app's native placements into the ad cache, so that the next native slot shows at once.
     */
    fun loadNativeAdToStackTask(activity: Activity)

    /**
     * 释放所有缓存广告
     */
    fun release()


    /**
     * What reset clears is left to the implementing provider; this interface states no contract.
     */
    fun reset()

}
