/*
 * A property read through two receivers, with a getter and a delegate lookup for them.
 */
package unnamed

interface Property2<D, E, out V> : Property<V>, Function2<D, E, V> {
    override val getter: Getter<D, E, V>

    fun get(receiver1: D, receiver2: E): V

    @SinceKotlin("1.1")
    public fun getDelegate(receiver1: D, receiver2: E): Any?

    interface Getter<D, E, out V> : Property.Getter<V>, Function2<D, E, V>
}
