/*
 * Wraps a mutable map and forwards every map operation to it unchanged, adding
 * getOrImplicitDefault, which computes a fallback from the key for absent keys. Plain get does not
 * apply the default, and the default value is never stored, so the wrapped map keeps only explicit
 * entries.
 */
package unnamed

class DefaultedMap<K, V>(private val map: MutableMap<K, V>, private val defaultValue: (K) -> V) :
    MapWithDefault<K, V> {
    override fun getMap(): MutableMap<K, V> = map

    override fun clear() {
        map.clear()
    }

    override fun containsKey(key: K): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: V): Boolean {
        return map.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = map.entries

    override fun equals(other: Any?): Boolean {
        // Compares the wrapped map, not this wrapper, against other.
        return map == other
    }

    /**
     * Returns null for a missing key; only getOrImplicitDefault applies defaultValue.
     */
    override fun get(key: K): V? {
        return map[key]
    }

    override val keys: MutableSet<K>
        get() = map.keys

    override val size: Int
        get() = map.size

    override val values: MutableCollection<V>
        get() = map.values

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override fun getOrImplicitDefault(key: K): V {
        // A key mapped to null keeps its null value; only missing keys use the default.
        val value = map[key]
        // With map {a=null} and the default producing 0, key a yields null and key b yields 0
        // without inserting b.
        @Suppress("UNCHECKED_CAST")
        return if (value == null && !map.containsKey(key)) defaultValue(key) else value as V
    }

    override fun put(key: K, value: V): V? = map.put(key, value)

    override fun putAll(from: Map<out K, V>) {
        map.putAll(from)
    }

    override fun remove(key: K): V? = map.remove(key)

    override fun toString(): String {
        return map.toString()
    }

}
