/*
 * Lifecycle contract for an ad loader: check readiness, load, show, destroy.
 */
package com.netease.ad.loader

interface IAdLoad {

    /**
     * 判断是否准备好值
     */
    fun isReady(): Boolean

    /**
     * 加载广告
     */
    fun load()

    /**
     * 显示广告
     */
    fun show()

    /**
     * 销毁
     */
    fun destroy()

}
