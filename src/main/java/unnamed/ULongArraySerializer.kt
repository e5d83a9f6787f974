/*
 * Serializes ULongArray as a list whose elements are written and read as inline elements holding a
 * signed Long. Decoded values collect in a ULongArrayBuilder.
 */
package unnamed

@Serializable
@kotlin.c
@ExperimentalSerializationApi
object ULongArraySerializer : KSerializer<ULongArray>, PrimitiveArraySerializer<ULong, ULongArray, ULongArrayBuilder>(
    ULong.serializer()
) {
    override fun ULongArray.collectionSize(): Int = size
    override fun empty(): ULongArray = ULongArray(0)
    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ULongArrayBuilder,
        checkIndex: Boolean
    ) {
        // toULong and toLong reinterpret the same 64 bits, so ULong.MAX_VALUE travels as -1 and
        // decodes back unchanged.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeLong().toULong())
    }

    override fun ULongArray.toBuilder(): ULongArrayBuilder = ULongArrayBuilder(this)

    override fun writeContent(
        encoder: CompositeEncoder,
        content: ULongArray,
        size: Int
    ) {
        for (i in 0 until size) {
            encoder.encodeInlineElement(descriptor, i).encodeLong(content[i].toLong())
        }
    }
}
