/*
 * Stores three values, and each time it is invoked passes them to a.c and returns that result.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a

internal class DeferredDescriptorInvoker(
    val owner: a,
    val context: LazyContext,
    val result: Ref.ObjectRef<*>
) : Function0<Any?> {
    override fun invoke(): Any? {
        return a.c(owner, context, result)
    }
}
