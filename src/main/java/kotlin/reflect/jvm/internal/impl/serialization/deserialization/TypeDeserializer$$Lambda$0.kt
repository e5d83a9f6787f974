/*
 * Forwards a one-argument call to TypeDeserializer's lambda0 accessor, passing the argument's Int
 * value; a non-Number argument makes the cast throw.
 */
package kotlin.reflect.jvm.internal.impl.serialization.deserialization

import kotlin.jvm.functions.Function1

internal class `TypeDeserializer$$Lambda$0`(private val deserializer: TypeDeserializer) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? =
        TypeDeserializer.`accessor$TypeDeserializer$lambda0`(deserializer, (o as Number).toInt())
}
