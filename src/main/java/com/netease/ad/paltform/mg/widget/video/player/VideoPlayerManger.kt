/*
 * Plays one video model at a time inside a caller-supplied container, through a PlayerView bound
 * to an ExoPlayer taken from VideoPlayerSinglePool. setPlayViewContainer has to run before play,
 * because load builds the view from the container's context. play either builds and binds a fresh
 * view or, when this view is still bound, swaps the media item only if the link changed, then
 * seeks and starts. A pool-registered listener and a main-looper polling handler forward start,
 * pause, end, prepare and progress events to the model's listener.
 */
package com.netease.ad.paltform.mg.widget.video.player

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.netease.ad.paltform.mg.widget.video.manager.VideoPlayerSinglePool
import com.netease.ad.paltform.mg.widget.video.player.IVideoManger as MediaPlayer
import com.netease.ad.paltform.mg.widget.video.model.VideoModel as MediaSource
import com.netease.ad.paltform.mg.widget.video.manager.VideoCache as VideoCacheManager

class VideoPlayerManger : MediaPlayer {
    /**
     * Set only by setPlayViewContainer; because it is lateinit, calling load or play before that
     * throws.
     */
    private lateinit var context: Context
    private var playViewContainer: ViewGroup? = null
    private var playerView: PlayerView? = null

    private var videoModel: MediaSource? = null

    private var mainLooper = Looper.getMainLooper()

    private var logTag = "videoList_api"

    override fun seek(progress: Float) {
        (playerView?.player as ExoPlayer?)?.let { player ->
            val videoDuration = player.duration
            // An unknown or zero duration skips the seek. Progress is a fraction rounded down to
            // thousandths: duration 60000 and progress 0.25 give 60000 * 250 / 1000 = 15000 ms.
            if (videoDuration > 0L) {
                player.seekTo(videoDuration * (1000 * progress).toLong() / 1000)
            }
            // Seeking before playback was requested also starts playing the current model.
            if (!playRequested) {
                videoModel?.let { play(it) }
            }
        }
    }

    @OptIn(UnstableApi::class)
    private fun bindVideoPlayer() {
        // Keyed by the view's identity hash, the same value isBindPlayView compares with
        // playViewCode to tell whether this view still holds the pooled player.
        val player = VideoPlayerSinglePool.getVideoPlayer(
            context,
            System.identityHashCode(playerView)
        )
        Log.i(
            logTag,
            "${videoModel?.position}: checkPlayer-${System.identityHashCode(playerView?.player)}"
        )
        // Keeps the last shown frame visible across a player reset.
        playerView?.setKeepContentOnPlayerReset(true)
        playerView?.setPlayer(player)
    }

    /**
     * Resolves the link through VideoCacheManager.getCacheUrl and prepares it without starting;
     * play sets playWhenReady separately.
     */
    private fun changerUrl() {
        (playerView?.player as ExoPlayer?)?.let { player ->
            player.setMediaItem(MediaItem.fromUri(Uri.parse(VideoCacheManager.getCacheUrl(videoModel?.videoLink))))
            player.prepare()
        }
    }

    @OptIn(UnstableApi::class)
    fun load() {
        Log.i(logTag, "${videoModel?.position}: load: isPLaying=${isPlaying()}")
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )
        // Each load creates a new PlayerView and removes every existing child of the container, so
        // the pool receives a new identity hash.
        playerView = PlayerView(context).apply {
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            setLayoutParams(layoutParams)
        }
        playViewContainer?.removeAllViews()
        playViewContainer?.addView(playerView)
        bindVideoPlayer()
        // A freshly bound player has not been told to play yet, so play must not return early.
        playRequested = false

        (playerView?.player as ExoPlayer?)?.let { player ->
            VideoPlayerSinglePool.setPlayListener(object : Player.Listener {
                // Starting or stopping playback restarts or cancels the progress polling.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    Log.i(logTag, "${videoModel?.position}: onIsPlayingChanged-$isPlaying")
                    updateProgressState()
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    super.onPlayWhenReadyChanged(playWhenReady, reason)
                    Log.i(
                        logTag,
                        "${videoModel?.position}: onPlayWhenReadyChanged-$playWhenReady-$reason"
                    )
                    // The screen stays on only while media is loaded, not finished, and set to
                    // play.
                    playerView?.keepScreenOn = player.playbackState != Player.STATE_IDLE && player.playbackState != Player.STATE_ENDED && playWhenReady
                    if (playWhenReady) {
                        videoModel?.listener?.onVideoStart()
                    } else {
                        // Reports the milliseconds counted by polling since the last pause or end,
                        // then restarts the count.
                        videoModel?.listener?.onVideoPause(playedMillis)
                        playedMillis = 0
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    Log.i(logTag, "${videoModel?.position}: onPlaybackStateChanged-$playbackState")
                    when (playbackState) {
                        Player.STATE_READY -> {
                            updateProgressState()
                        }

                        Player.STATE_ENDED -> {
                            // The end is reported as a pause with the counted time, then the
                            // counter is reset.
                            videoModel?.listener?.onVideoPause(playedMillis)
                            playedMillis = 0
                            videoModel?.listener?.onVideoEnd()
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    Log.i(logTag, "${videoModel?.position}:PlaybackException-${error.errorCode}")
                }

                // The first frame counts as prepared and also triggers one immediate progress
                // report.
                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    Log.i(logTag, "${videoModel?.position}: onVideoPrepare")
                    videoModel?.listener?.onVideoPrepare()
                    (playerView?.player as ExoPlayer?)?.let { onVideoProgress(it) }
                }
            })
            // Media is set only after the listener is registered, so preparation events reach it.
            changerUrl()
        }
    }

    override fun play(videoModel: MediaSource) {
        val oldVideo = this.videoModel?.videoLink
        this.videoModel = videoModel
        // An unbound view means there was no earlier load, a clear, or the pool recording another
        // view's hash; each case needs a full load.
        if (!isBindPlayView()) {
            load()
        } else if (oldVideo != videoModel.videoLink) {
            changerUrl()
        }
        // Repeated play calls are ignored until pause or load resets the flag.
        if (playRequested) {
            return
        }
        Log.i(logTag, "${videoModel.position}: play: isPlaying=${isPlaying()}")
        (playerView?.player as ExoPlayer?)?.let { player ->
            if (videoModel.progress > 0f) {
                player.seekTo(videoModel.progress)
            }
            player.setPlayWhenReady(true)
            playRequested = true
        }
    }

    override fun speed(speed: Float) {
        (playerView?.player as ExoPlayer?)?.let { player ->
            player.setPlaybackParameters(PlaybackParameters(speed))
        }
    }

    override fun pause() {
        // Acts only after a play request, and touches the player only if this view still holds it,
        // so another view's playback is left alone.
        if (playRequested) {
            playRequested = false
            Log.i(logTag, "${videoModel?.position}: pause")
            if (isBindPlayView()) {
                (playerView?.player as ExoPlayer?)?.setPlayWhenReady(false)
            }
        }
    }

    /**
     * Detaching the player makes isBindPlayView false, so the next play goes through load again.
     */
    override fun clear() {
        pause()
        Log.i(logTag, "${videoModel?.position}: clear")
        (playerView?.player as ExoPlayer?)?.let { player ->
            playerView?.setPlayer(null)
        }
    }

    override fun isPlaying(): Boolean {
        return playerView?.player?.isPlaying ?: false
    }

    override fun setVolume(volume: Float) {
        (playerView?.player as ExoPlayer?)?.setVolume(volume)
    }

    override fun setPlayViewContainer(viewGroup: ViewGroup) {
        this.playViewContainer = viewGroup
        this.context = viewGroup.context
    }

    override fun setLogTag(tag: String) {
        this.logTag = tag
    }

    private var playRequested = false
    private var playedMillis: Long = 0

    /**
     * The pool may have recorded another view, or clear may have removed the player; either makes
     * this false.
     */
    private fun isBindPlayView(): Boolean {
        return (System.identityHashCode(playerView) == VideoPlayerSinglePool.playViewCode && playerView?.player != null)
    }

    private fun onVideoProgress(currentPlayer: ExoPlayer) {
        val currentPosition = currentPlayer.currentPosition
        val playerBufferedPosition = currentPlayer.bufferedPosition
        val playerDuration = currentPlayer.duration
        videoModel?.listener?.onProgressChanged(currentPosition, playerBufferedPosition, playerDuration)
    }


    private var progressRunning = false

    // Reports playback progress every 500 ms while the player is playing
    private val progressHandler = object : android.os.Handler(mainLooper) {
        // The message chain reschedules itself only while ready, requested and playing; once any
        // check fails it stops until updateProgressState restarts it.
        override fun handleMessage(msg: Message) {

            (playerView?.player as ExoPlayer?)?.let { player ->
                if (player.playbackState == Player.STATE_READY && playRequested && player.isPlaying) {
                    onVideoProgress(player)
                    // Played time is estimated from ticks, whatever the playback speed: 10 ticks
                    // add 5000 ms.
                    playedMillis += 500
                    this.sendEmptyMessageDelayed(1, 500L)
                    progressRunning = true
                }
            }
        }
    }

    private fun updateProgressState() {
        (playerView?.player as ExoPlayer?)?.let { player ->
            if (player.playbackState == Player.STATE_READY && player.isPlaying) {
                // Clearing queued messages first keeps a single polling chain running.
                progressHandler.removeCallbacksAndMessages(null)
                progressHandler.sendEmptyMessage(1)
            } else {
                progressHandler.removeCallbacksAndMessages(null)
            }
        }
    }
}
