/*
 * Wraps a DeserializedClassDescriptor.c as a no-argument function: each invoke passes the stored
 * instance to the static DeserializedClassDescriptor.c.b and returns what it gives back.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor;

public class ClassDescriptorSupplier implements Function0 {
    public final DeserializedClassDescriptor.c source;

    public ClassDescriptorSupplier(final DeserializedClassDescriptor.c source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return DeserializedClassDescriptor.c.b(this.source);
    }
}
