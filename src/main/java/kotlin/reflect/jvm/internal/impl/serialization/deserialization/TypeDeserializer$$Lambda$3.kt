/*
 * Forwards a one-argument call to the lambda3 accessor with the captured TypeDeserializer, casting
 * the argument to ProtoBuf.Type, so any other argument throws.
 */
package kotlin.reflect.jvm.internal.impl.serialization.deserialization

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import kotlin.jvm.functions.Function1

internal class `TypeDeserializer$$Lambda$3`(private val deserializer: TypeDeserializer) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        TypeDeserializer.`accessor$TypeDeserializer$lambda3`(deserializer, o as ProtoBuf.Type)
}
