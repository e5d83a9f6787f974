/*
 * Lists the events a player reports: progress as current, buffered and total values, plus prepare,
 * start, pause and end.
 */
package com.netease.ad.paltform.mg.widget.video.player

interface VideoPlayerListener {

    /**进度*/
    fun onProgressChanged(current: Long, buffer: Long, all: Long)

    /**视频暂停*/
    fun onVideoPause(autoPlayContinue: Long)

    /**视频开始*/
    fun onVideoStart()

    /**视频预备*/
    fun onVideoPrepare()

    /**视频结束*/
    fun onVideoEnd()
}
