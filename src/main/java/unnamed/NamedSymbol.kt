package unnamed

/**
 * A marker compared by identity, never by its symbol text.
 */
class NamedSymbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"

    // Yields null when the value is this marker itself.
    @Suppress("UNCHECKED_CAST")
    fun <T> unbox(value: Any?): T = if (value === this) null as T else value as T
}
