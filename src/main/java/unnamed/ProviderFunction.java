/*
 * Adapts a ValueSource to Function0: each invoke calls ValueSource.compute again.
 */
package unnamed;

public class ProviderFunction implements Function0 {
    public final ValueSource source;

    public ProviderFunction(ValueSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ValueSource.compute(this.source);
    }
}
