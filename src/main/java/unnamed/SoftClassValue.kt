/*
 * Lazily caches, per Class, a softly referenced result of compute, which the garbage collector may
 * clear.
 */
package unnamed

import java.lang.ref.SoftReference

class SoftClassValue<V>(@JvmField
                        val compute: (type: Class<*>) -> V) : ClassValue<SoftReference<V>>() {
  override fun computeValue(type: Class<*>): SoftReference<V> {
    return SoftReference(compute(type))
  }

  /**
   * Shares compute but starts with an empty cache.
   */
  fun createNewCopy(): SoftClassValue<V> {
    return SoftClassValue(compute)
  }
}
