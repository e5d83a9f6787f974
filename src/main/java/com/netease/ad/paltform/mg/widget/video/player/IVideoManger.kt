/*
 * Contract for controlling one video: play a VideoModel, then change its speed, volume and
 * position, pause it, or host it in a ViewGroup.
 */
package com.netease.ad.paltform.mg.widget.video.player

import android.view.ViewGroup
import com.netease.ad.paltform.mg.widget.video.model.VideoModel

/**
 * VideoPlayerImpl.createVideoManger supplies a VideoPlayerManger for this interface, and calling
 * speed() with no argument uses 1.0f.
 */
interface IVideoManger {

    /**
     * 设置日志Tag
     */
    fun setLogTag(tag: String)

    /**
     * 播放视频
     */
    fun play(videoModel: VideoModel)

    /**
     * 倍率
     */
    fun speed(speed: Float = 1.0f)

    /**
     * 设置音量
     */
    fun setVolume(volume: Float)

    /**
     * 跳转
     */
    fun seek(progress: Float)

    /**
     * 暂停
     */
    fun pause()

    fun clear()

    /**
     * 是否播放中
     */
    fun isPlaying(): Boolean

    /**
     * 设置播放器容器
     */
    fun setPlayViewContainer(viewGroup: ViewGroup)
}
