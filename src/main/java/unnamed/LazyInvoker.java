/*
 * Keeps a target and, on each invoke, passes it to l declared on the same b type.
 */
package unnamed;

public class LazyInvoker implements os3 {
    public final kotlin.reflect.jvm.internal.e.b target;

    public LazyInvoker(kotlin.reflect.jvm.internal.e.b target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return ((kotlin.reflect.jvm.internal.e.b)null).l(target);
    }
}
