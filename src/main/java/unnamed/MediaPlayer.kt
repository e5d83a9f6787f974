/*
 * Player contract: attach a view container, play a MediaSource, then control pause, volume, speed,
 * seeking and clearing.
 */
package unnamed

import android.view.ViewGroup

public interface MediaPlayer {
    public fun setPlayViewContainer(viewGroup: ViewGroup)

    public fun setLogTag(tag: String)

    public fun play(source: MediaSource)

    public fun pause()

    public fun setVolume(volume: Float)

    /**
     * Calling speed() with no argument passes 1f.
     */
    public fun speed(speed: Float = 1f)

    public fun seek(progress: Float)

    public fun isPlaying(): Boolean

    public fun clear()
}
