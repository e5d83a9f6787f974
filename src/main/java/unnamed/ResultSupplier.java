/*
 * No-argument function whose every invoke returns ResultSource.computeResult applied to the stored
 * source.
 */
package unnamed;

public class ResultSupplier implements Function0 {
    public final ResultSource source;

    public ResultSupplier(final ResultSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ResultSource.computeResult(this.source);
    }
}
