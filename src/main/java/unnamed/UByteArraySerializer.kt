/*
 * Serializes unsigned byte arrays element by element, writing each value as a signed byte through
 * an inline element encoder and reading it back through the reverse conversion.
 */
package unnamed

@Serializable2
@ExperimentalUnsignedTypes
@KSerializable
internal object UByteArraySerializer :
    PrimitiveArraySerializer<UByte, UByteArray, UByteArrayBuilder>(UByte.serializer()),
    Serializer<UByteArray> {
    override fun UByteArray.collectionSize(): Int = size
    override fun empty(): UByteArray = UByteArray(0)

    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: UByteArrayBuilder,
        checkIndex: Boolean
    ) {
        // The signed-to-unsigned cast keeps the bits, so a stored byte of -1 decodes as 255.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeByte().toUByte())
    }

    override fun UByteArray.toBuilder(): UByteArrayBuilder = UByteArrayBuilder(this)

    override fun writeContent(encoder: CompositeEncoder, content: UByteArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeInlineElement(descriptor, i).encodeByte(content[i].toByte())
        }
    }

}
