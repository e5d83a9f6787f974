/*
 * Recycles char arrays under a lock and tracks their summed length. obtain returns the newest
 * recycled array, last in first out.
 */
package unnamed

internal open class CharArrayPool {
    @JvmField
    val pool = DequeBuffer<CharArray>()
    @JvmField
    var totalSize: Int = 0

    // Keeps the array only while the pooled total stays under the limit.
    fun recycle(array: CharArray) {
        synchronized(this) {
            if (totalSize + array.size < ArrayPoolLimits.MAX_CHARS) {
                totalSize += array.size
                pool.addLast(array)
            }
        }
    }

    fun obtain(size: Int): CharArray {
        synchronized(this) {
            val obtain = pool.removeLastOrNull()
            if (obtain != null) {
                totalSize -= obtain.size
            }
            // A pooled array is returned whatever its length, so it may differ from the requested
            // size.
            return obtain ?: CharArray(size)
        }
    }
}
