package unnamed

import androidx.annotation.MainThread

/**
 * Supplies a size on request.
 */
interface SizeProvider {

    /**
     * Resolves the size. Must be called on the main thread.
     */
    @MainThread
    suspend fun size(): Size?
}
