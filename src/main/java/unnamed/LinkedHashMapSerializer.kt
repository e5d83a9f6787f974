package unnamed

@Serial
class LinkedHashMapSerializer<K, V>(
    kSerializer: ElementSerializer<K>,
    vSerializer: ElementSerializer<V>
) : AbstractMapSerializer<K, V, Map<K, V>, LinkedHashMap<K, V>>(kSerializer, vSerializer) {

    override val descriptor: TypeDescriptor = LinkedHashMapDescriptor(kSerializer.descriptor, vSerializer.descriptor)

    override fun builder(): LinkedHashMap<K, V> = LinkedHashMap()

    // Each entry counts as a key element and a value element.
    override fun LinkedHashMap<K, V>.builderSize(): Int = size * 2

    /**
     * No reservation; the map grows as entries are put.
     */
    override fun LinkedHashMap<K, V>.checkCapacity(size: Int) {}

    override fun Map<K, V>.collectionIterator(): Iterator<Map.Entry<K, V>> =
        entries.iterator()

    override fun Map<K, V>.collectionSize(): Int = size

    /**
     * index is unused; a duplicate key overwrites its value but keeps its first position.
     */
    override fun LinkedHashMap<K, V>.insertKeyValuePair(index: Int, key: K, value: V) {
        put(key, value)
    }

    // Reuses the map when it already is a LinkedHashMap, otherwise copies it.
    override fun Map<K, V>.toBuilder(): LinkedHashMap<K, V> = (this as? LinkedHashMap<K, V>) ?: LinkedHashMap(this)

    /**
     * Returns the builder itself, no copy.
     */
    override fun LinkedHashMap<K, V>.toResult(): Map<K, V> = this
}
