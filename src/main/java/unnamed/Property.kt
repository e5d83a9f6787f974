package unnamed

/**
 * A property whose value can be read without arguments.
 */
public interface Property<out V> : PropertyBase<V>, () -> V {
    /**
     * Being also a () -> V, the property can be passed where a no-argument function is expected.
     */
    public fun get(): V

    /**
     * The delegate of this property, or `null` if it has none.
     */
    @SinceKotlin("1.1")
    public val delegate: Any?

    /**
     * The getter of this property.
     */
    override val getter: Getter<V>

    /**
     * The getter of a [Property].
     */
    public interface Getter<out V> : PropertyBase.Getter<V>, () -> V
}
