/*
 * Declares an ARouter provider for video playback that callers use to warm up the player, obtain
 * IVideoManger instances, preload or cancel preloads by URL, and release resources.
 */
package com.netease.ad.paltform.mg.widget.video.player

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.netease.ad.paltform.mg.widget.video.player.IVideoManger as MediaPlayer

interface IVideoPlayerApi : IProvider {

    /**
     * 提前初始化视频播放器
     */
    fun preInitVideoPlayer(context: Context)

    /**
     * 创建视频管理器
     */
    fun createVideoManger(): MediaPlayer

    /**
     * 预加载视频
     */
    fun preLoad(playletUrl: String, index: Int = 0)

    /**
     * 取消对该视频的预加载
     */
    fun cancelPreload(playletUrl: String)

    /**
     * 释放播放器资源
     */
    fun release()
}
