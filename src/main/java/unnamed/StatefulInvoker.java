/*
 * Adapts a d6a to qs3: invoke casts its argument to d6a.b and calls static d6a.b.
 */
package unnamed;

public class StatefulInvoker implements qs3 {
    public final d6a processor;

    public StatefulInvoker(d6a processor) {
        this.processor = processor;
    }

    @Override
    public Object invoke(Object p1) {
        return d6a.b(processor, (d6a.b) p1);
    }
}
