/*
 * Maps a byte array to a ByteBuffer that wraps it, ignoring the options.
 */
package unnamed

import java.nio.ByteBuffer

class ByteArrayToBufferMapper : ResourceDecoder<ByteArray, ByteBuffer> {
    override fun map(data: ByteArray, options: CacheOptions): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
