/*
 * Holds a video link with position and progress, both defaulting to zero, and an optional
 * listener.
 */
package com.netease.ad.paltform.mg.widget.video.model

import com.netease.ad.paltform.mg.widget.video.player.VideoPlayerListener

data class VideoModel(var videoLink: String,
                       val position: Int = 0,
                       val progress: Long = 0L,
                       val listener: VideoPlayerListener? = null)
