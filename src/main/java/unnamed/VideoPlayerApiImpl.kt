/*
 * Implements the video player service that ARouter registers, handing player work to a shared
 * player pool and cache work to VideoCacheManager. It creates player managers, schedules pool
 * warm-up, and forwards preload, cancel and release calls.
 */
package unnamed

import android.content.Context
import android.os.Handler
import com.alibaba.android.arouter.facade.annotation.Route
import com.netease.ad.paltform.mg.widget.video.manager.VideoPlayerSinglePool
import com.netease.ad.paltform.mg.widget.video.player.IVideoPlayerApi
import com.netease.ad.paltform.mg.widget.video.player.VideoPlayerManger

@Route(path = "/videoPlayer/impl")
class VideoPlayerApiImpl : IVideoPlayerApi {
    /**
     * Performs no setup and ignores the context.
     */
    override fun init(context: Context?) {

    }
    /**
     * Returns a new VideoPlayerManger on every call instead of a pooled instance.
     */
    override fun createVideoManger(): PlayerBase {
        return VideoPlayerManger()
    }
    override fun preInitVideoPlayer(context: Context) {
        // Warm up a pooled player on the main thread after a short delay
        if (VideoPlayerSinglePool.isInitVidePlayer())
        // Posting to the context's main looper moves the pool call onto the main thread, 1000 ms
        // later, whatever thread called this.
        Handler(context.mainLooper).postDelayed({
            VideoPlayerSinglePool.getVideoPlayer(context, null)
        }, 1000)
    }
    /**
     * Releases the cache manager first, then the pool.
     */
    override fun release() {
        VideoCacheManager.release()
        VideoPlayerSinglePool.release()
    }
    override fun preLoad(string: String, index: Int) {
        VideoCacheManager.preLoad(string, index)
    }

    override fun cancelPreload(playletUrl: String) {
        VideoCacheManager.cancelPreload(playletUrl)
    }
}
