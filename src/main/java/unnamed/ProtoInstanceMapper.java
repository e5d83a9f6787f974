/*
 * Shared stateless function that casts each argument to ProtoInstance and returns
 * ProtoInstances.map of it.
 */
package unnamed;

public class ProtoInstanceMapper implements Function1 {
    public static final ProtoInstanceMapper INSTANCE = new ProtoInstanceMapper();

    @Override
    public Object invoke(Object p1) {
        return ProtoInstances.map((ProtoInstance)p1);
    }
}
