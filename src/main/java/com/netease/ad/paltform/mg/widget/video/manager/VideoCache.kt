/*
 * Configures a shared HttpProxyCacheServer and PreloadHelper for video playback. init() must run
 * before getCacheUrl() or preLoad(), because proxy is lateinit and reading it earlier throws. Each
 * preload request is handed the proxy.
 */
package com.netease.ad.paltform.mg.widget.video.manager

import android.content.Context

import com.netease.ad.paltform.mg.widget.video.cache.HttpProxyCacheServer
import com.netease.ad.paltform.mg.widget.video.cache.preload.PreloadHelper

/**
 * 视频缓存管理类
 */
object VideoCache {
    /**
     * 2 * 256 * 1024 = 524288, and shifting left by 10 gives 536870912 bytes (512 MiB), which
     * still fits in Int before widening.
     */
    private const val MAX_CACHE_BYTE = (2 * 256 * 1024 shl 10).toLong()

    private lateinit var proxy:HttpProxyCacheServer

    fun init(context: Context) {
        PreloadHelper.getInstance().setPreloadSize((1 shl 18).toLong()) //256k
        proxy = HttpProxyCacheServer.Builder(context.applicationContext)
            .maxCacheSize(MAX_CACHE_BYTE)
            .build()
    }

    /**
     * 播放前获取缓存地址
     */
    fun getCacheUrl(string: String?): String {
        return proxy.getProxyUrl(string)
    }

    fun cancelPreload(url: String){
        PreloadHelper.getInstance().cancel(url)
    }

    /**
     * 预加载
     */
    fun preLoad(url: String, index: Int) {
       PreloadHelper.getInstance().load(proxy, url, index)
    }

    fun release(){
        PreloadHelper.getInstance().stopAllPreload()
    }
}
