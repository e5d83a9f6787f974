/*
 * Suspending source that pushes values of type T into an EventCollector.
 */
package unnamed

public interface ViewEventFlow<out T : Any?> {
    public abstract suspend fun collect(collector: EventCollector<T>)
}
