package unnamed

/**
 * Shared empty array of serializers.
 */
@JvmField
public val EMPTY_ARRAY: Array<KSerializer<*>> = arrayOf()
