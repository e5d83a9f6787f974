/*
 * Adapts a one-argument function interface so that a held KotlinType and a module given at call
 * time reach a static accessor on TypedArrayValue.
 */
package kotlin.reflect.jvm.internal.impl.resolve.constants

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.jvm.functions.Function1

/**
 * Function object that forwards a [ModuleDescriptor] together with the captured [KotlinType]
 * to the lambda body in [TypedArrayValue].
 */
internal class TypedArrayValueLambda0(private val type: KotlinType) : Function1<Any?, Any?> {
    /**
     * A null or non-ModuleDescriptor argument makes the cast throw before the accessor runs.
     */
    override fun invoke(module: Any?): Any? =
        TypedArrayValue.`accessor$TypedArrayValue$lambda0`(type, module as ModuleDescriptor)
}
