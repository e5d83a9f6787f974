/*
 * Same as the lambda0 adapter but routed to lambda1: the argument must be a Number, and its Int
 * value is forwarded.
 */
package kotlin.reflect.jvm.internal.impl.serialization.deserialization

import kotlin.jvm.functions.Function1

internal class `TypeDeserializer$$Lambda$1`(private val deserializer: TypeDeserializer) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        TypeDeserializer.`accessor$TypeDeserializer$lambda1`(deserializer, (o as Number).toInt())
}
