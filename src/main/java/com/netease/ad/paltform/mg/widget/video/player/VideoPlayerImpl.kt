/*
 * Registers the video player API with ARouter at /videoPlayer/impl and forwards most calls to the
 * shared VideoPlayerSinglePool and VideoCache objects. Only createVideoManger builds a new object
 * on each call.
 */
package com.netease.ad.paltform.mg.widget.video.player

import android.content.Context
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.ad.paltform.mg.widget.video.manager.VideoCache
import com.netease.ad.paltform.mg.widget.video.manager.VideoPlayerSinglePool

@Route(path = "/videoPlayer/impl")
class VideoPlayerImpl : IVideoPlayerApi {
    override fun init(context: Context?) {

    }

    override fun createVideoManger(): IVideoManger {
        return VideoPlayerManger()
    }

    override fun preInitVideoPlayer(context: Context) {
        // This runs only when the pool check passes, and the player is then fetched one second
        // later on the main looper rather than during this call.
        if (VideoPlayerSinglePool.isInitVidePlayer()) {
            // 延迟创建播放器
            val newTime = 1000L
            Handler(context.mainLooper).postDelayed(
                {
                    VideoPlayerSinglePool.getVideoPlayer(context,null)
                }, newTime
            )
        }
    }

    override fun preLoad(string: String, index: Int) {
        VideoCache.preLoad(string, index)
    }

    override fun cancelPreload(playletUrl: String) {
        VideoCache.cancelPreload(playletUrl)
    }

    /**
     * Releases the cache before the pool.
     */
    override fun release() {
        VideoCache.release()
        VideoPlayerSinglePool.release()
    }
}
