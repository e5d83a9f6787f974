/*
 * Captures a TypeDeserializer and one ProtoBuf.Type at construction, then passes both to the
 * lambda2 accessor each time the argument-less invoke runs.
 */
package kotlin.reflect.jvm.internal.impl.serialization.deserialization

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import kotlin.jvm.functions.Function0

internal class `TypeDeserializer$$Lambda$2`(private val deserializer: TypeDeserializer, private val type: ProtoBuf.Type) : Function0<Any?> {
    override fun invoke(): Any? = TypeDeserializer.`accessor$TypeDeserializer$lambda2`(deserializer, type)
}
