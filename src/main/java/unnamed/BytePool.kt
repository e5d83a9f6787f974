/*
 * Recycles byte arrays: release pushes an array onto a deque under the instance lock, and obtain
 * pops the newest one or allocates a new array of the given size when the deque is empty.
 */
package unnamed

class BytePool {
    private var pooledSize = 0

    private val buffers = DequeBuffer<ByteArray>()

    fun release(array: ByteArray) {
        synchronized(this) {
            // Arrays that would bring the total to the limit or above are not pooled.
            if (pooledSize + array.size < BytePoolLimits.MAX_SIZE) {
                // Only half of each array's size is counted towards the pool total.
                pooledSize += array.size / 2
                buffers.addLast(array)
            }
        }
    }

    fun obtain(size: Int): ByteArray {
        return synchronized(this) {
            val argument = buffers.removeLastOrNull()
            if (argument != null) {
                pooledSize -= argument.size / 2
            }
            argument
        } ?: ByteArray(size)
    }

}
