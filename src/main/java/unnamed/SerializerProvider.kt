package unnamed

import kotlinx.serialization.KSerializer

/**
 * Used in generated code only.
 */
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Inserted into generated code and should not be used directly")
public interface SerializerProvider {
    /**
     * Gets serializer using provided [typeParamsSerializers].
     */
    public fun serializer(vararg typeParamsSerializers: KSerializer<*>): KSerializer<*>
}
