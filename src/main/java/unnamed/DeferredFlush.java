/*
 * Defers a flush: when run, it looks up the FlushOwner's target at that moment and calls flush
 * with the stored forced flag.
 */
package unnamed;

public final class DeferredFlush implements Runnable {
    public final boolean forced;
    public final FlushOwner owner;

    public DeferredFlush(final FlushOwner owner, final boolean forced) {
        this.forced = forced;
        this.owner = owner;
    }

    @Override
    public final void run() {
        FlushOwner.getTarget(this.owner).flush(this.forced);
    }
}
