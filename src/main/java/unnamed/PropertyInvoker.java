/*
 * A Function0 that defers building a property: invoke hands the stored deserializer, local flag
 * and ProtoBuf.Property to ProtoMemberDeserializer.computeProperty and returns its result, running
 * it again on every call.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public class PropertyInvoker implements Function0 {

    public final ProtoMemberDeserializer memberDeserializer;
    public final boolean isLocal;
    public final ProtoBuf.Property property;

    public PropertyInvoker(ProtoMemberDeserializer memberDeserializer, boolean isLocal, ProtoBuf.Property property) {
        this.memberDeserializer = memberDeserializer;
        this.isLocal = isLocal;
        this.property = property;
    }

    @Override
    public Object invoke() {
        return ProtoMemberDeserializer.computeProperty(memberDeserializer, isLocal, property);
    }
}
