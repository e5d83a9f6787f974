/*
 * Turns DescriptorUtilsKt.d into a one-argument function, with its boolean flag fixed when the
 * filter is built.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public class CallableMemberFilter implements Function1 {
    public final boolean ignoreOverride;

    public CallableMemberFilter(final boolean ignoreOverride) {
        this.ignoreOverride = ignoreOverride;
    }

    @Override
    public Object invoke(final Object p1) {
        // An argument that is not a CallableMemberDescriptor makes this cast throw
        // ClassCastException.
        return DescriptorUtilsKt.d(this.ignoreOverride, (CallableMemberDescriptor)p1);
    }
}
