/*
 * Keeps one shared ExoPlayer for the process, built lazily on the first getVideoPlayer call with a
 * short-buffer load control, and freed by release. The player gets a single forwarding listener
 * that relays callbacks to whichever Player.Listener was last passed to setPlayListener, so
 * callers can swap listeners without touching the player. Each getVideoPlayer call stores the
 * passed code in playViewCode. After release, the next getVideoPlayer call builds a fresh player.
 */
package com.netease.ad.paltform.mg.widget.video.manager

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.util.EventLogger

object VideoPlayerSinglePool {

    //最小缓冲 单位毫秒
    const val MIN_BUFFER_MS = 3 * 1024
    //最大缓冲 单位毫秒
    const val MAX_BUFFER_MS = 5 * 1024
    //起播缓冲 单位毫秒
    const val BUFFER_FOR_PLAYBACK_MS = 512
    //拖动后起播缓冲 单位毫秒
    const val BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 1 * 1024

    /**
     * Null until the first getVideoPlayer call, and null again after release.
     */
    private var videoPlayer: ExoPlayer? = null

    /**
     * Overwritten by every getVideoPlayer call, including calls that reuse an existing player.
     */
    var playViewCode: Int? = null

    /**
     * Read at each callback, so a listener set before or after the player is built takes effect,
     * and setting another replaces it.
     */
    private var playListener: Player.Listener? = null

    @OptIn(UnstableApi::class)
    private fun createVideoPlayer(context: Context): ExoPlayer {
        // Durations in ms are 3072 min, 5120 max, 512 to start and 1024 after a rebuffer; with no
        // byte cap, only these time thresholds decide buffering.
        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(
                MIN_BUFFER_MS,
                MAX_BUFFER_MS,
                BUFFER_FOR_PLAYBACK_MS,
                BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
            )
            //buffer内存最大限制Byte，C.LENGTH_UNSET表示此条件不生效
            .setTargetBufferBytes(C.LENGTH_UNSET)
            //满足minBuffer直接起播，否则继续加载媒体资源buffer
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        // The application context is used so that the long-lived singleton holds no reference to
        // the caller's Activity or view context.
        return ExoPlayer.Builder(context.applicationContext)
            .setLoadControl(loadControl)
            .build().apply {
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                repeatMode = Player.REPEAT_MODE_OFF
                addAnalyticsListener(EventLogger())

                // Only these five callbacks are relayed one by one; other events reach
                // playListener only inside the onEvents bundle.
                addListener(object : Player.Listener {
                    override fun onEvents(
                        player: Player,
                        events: Player.Events
                    ) {
                        super.onEvents(player, events)
                        playListener?.onEvents(player, events)
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        playListener?.onIsPlayingChanged(isPlaying)
                    }

                    override fun onPlayWhenReadyChanged(
                        playWhenReady: Boolean,
                        reason: Int
                    ) {
                        super.onPlayWhenReadyChanged(playWhenReady, reason)
                        playListener?.onPlayWhenReadyChanged(playWhenReady, reason)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        playListener?.onPlaybackStateChanged(playbackState)
                    }

                    override fun onRenderedFirstFrame() {
                        super.onRenderedFirstFrame()
                        playListener?.onRenderedFirstFrame()
                    }
                })
            }
    }

    /**
     * The context is used only when the player has to be created; otherwise the existing instance
     * is returned.
     */
    fun getVideoPlayer(context: Context, hasCode: Int?): ExoPlayer {
        playViewCode = hasCode
        if (videoPlayer == null) {
            videoPlayer = createVideoPlayer(context)
        }
        return videoPlayer!!
    }

    fun isInitVidePlayer(): Boolean = videoPlayer != null

    /**
     * The reference is cleared so that the next getVideoPlayer call builds a new player;
     * playListener and playViewCode are left as they are.
     */
    fun release() {
        videoPlayer?.release()
        videoPlayer = null
    }

    fun setPlayListener(playListener: Player.Listener) {
        this.playListener = playListener
    }
}
