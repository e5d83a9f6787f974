/*
 * Two-level cache: each ElementDescriptor gets its own small map of values keyed by CacheKey
 * instances, and the key's type parameter fixes the value type that is stored and cast back on
 * reads.
 */
package unnamed

class DescriptorCache {
    private val cache = MapFactory.createMapForCache<ElementDescriptor, MutableMap<CacheKey<*>, Any>>(16)

    fun <T : Any> get(descriptor: ElementDescriptor, key: CacheKey<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return cache[descriptor]?.get(key) as T?
    }

    /**
     * Values are non-null, so a null from get always means a miss; the default is then computed
     * once and stored.
     */
    inline fun <T : Any> getOrPut(descriptor: ElementDescriptor, key: CacheKey<T>, defaultValue: () -> T): T {
        return get(descriptor, key) ?: defaultValue().also { set(descriptor, key, it) }
    }

    fun <T : Any> set(descriptor: ElementDescriptor, key: CacheKey<T>, value: T) {
        // The inner map for a descriptor is created on its first set, starting at capacity 2.
        cache.getOrPut(descriptor) { MapFactory.createMapForCache<CacheKey<*>, Any>(2) }[key] = value
    }

    class CacheKey<T : Any>
}
