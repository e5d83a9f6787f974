package unnamed

/**
 * A SerialFormat whose encoded form is a byte array rather than text.
 */
interface BinaryFormat : SerialFormat {
    /**
     * Encodes [value] to a byte array using given [serializer].
     */
    public fun <T> encodeToByteArray(serializer: SerializationStrategy<T>, value: T): ByteArray

    /**
     * Decodes an instance of type [T] from the given [bytes] array using given [deserializer].
     */
    public fun <T> decodeFromByteArray(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T
}
