/*
 * Growable buffer that builds a UByteArray from unsigned bytes, starting from existing data and
 * appending after it.
 */
package unnamed

@Serializable
@kotlin.c
@ExperimentalSerializationApi
internal class ByteArrayBuilder internal constructor(
    bufferWithData: UByteArray
) : CollectionBuilder<UByte, UByteArray>() {
    private var buffer: UByteArray
    private var position: Int

    override fun getPosition(): Int = position

    init {
        this.buffer = bufferWithData
        this.position = bufferWithData.size
        // Empty input gets 10 slots; with 4 bytes the size becomes max(10, 4 × 2) = 10.
        ensureCapacity(10)
    }

    internal fun append(data: UByte) {
        ensureCapacity()
        buffer[position++] = data
    }

    override fun build(): UByteArray {
        return buffer.copyOf(position)
    }

    override fun ensureCapacity(capacity: Int) {
        if (buffer.size < capacity) {
            // Growth at least doubles: a full 10-slot buffer asked for 11 becomes 20 slots.
            val newSize = capacity.coerceAtLeast(buffer.size * 2)
            buffer = buffer.copyOf(newSize)
        }
    }
}
