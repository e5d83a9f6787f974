/*
 * Stateless shared function: invoke casts its argument to ProtoBuf.Type and returns
 * TypeDeserializer.e of it, and any other argument type throws ClassCastException.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.TypeDeserializer;

public class TypeDeserializerFunction implements qs3 {
    public static final TypeDeserializerFunction INSTANCE = new TypeDeserializerFunction();

    @Override
    public Object invoke(Object p1) {
        return TypeDeserializer.e((ProtoBuf.Type) p1);
    }
}
