/*
 * A single stateless instance: invoke casts its argument to ProtoBuf.Type and hands it to the
 * lambda4 accessor without any TypeDeserializer.
 */
package kotlin.reflect.jvm.internal.impl.serialization.deserialization

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import kotlin.jvm.functions.Function1

internal /* synthetic */ object `TypeDeserializer$$Lambda$4` : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? = TypeDeserializer.`accessor$TypeDeserializer$lambda4`(o as ProtoBuf.Type)
}
