/*
 * Wraps one possibly null serializer in a field that Java code can read directly.
 */
package unnamed

internal class SerializerHolder<T>(@JvmField val serializer: KSerializer<T>?)
