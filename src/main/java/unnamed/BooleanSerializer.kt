/*
 * Serializes a Boolean directly as a primitive, described by a BOOLEAN-kind descriptor named
 * kotlin.Boolean.
 */
package unnamed

@sm7
object BooleanSerializer:KSerializer<Boolean>{




    override val descriptor: SerialDescriptor get() = DESCRIPTOR

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeBoolean(value)
    }
    override fun deserialize(decoder: Decoder): Boolean {
        return decoder.decodeBoolean()
    }


    private val DESCRIPTOR: SerialDescriptor =
            PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN)


}
