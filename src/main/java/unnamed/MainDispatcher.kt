/*
 * A base for main-thread dispatchers. toString() names the instance "Dispatchers.Main" or
 * "Dispatchers.Main.immediate" by reference identity, and otherwise falls back to its class name
 * and hex address.
 */
package unnamed

public abstract class MainCoroutineDispatcher : CoroutineDispatcher() {

    public abstract val immediate: MainCoroutineDispatcher

    /**
     * After validating the argument, it returns namedOrThis(name) rather than a wrapper that
     * limits parallelism.
     */
    override fun limitedParallelism(parallelism: Int, name: String?): CoroutineDispatcher {
        parallelism.checkParallelism()
        return namedOrThis(name)
    }

    override fun toString(): String = toStringInternalImpl() ?: "${this.classSimpleName}@${this.hexAddress}"

    @InternalCoroutinesApi
    internal fun toStringInternalImpl(): String? {
        val main = Dispatchers.Main
        if (this === main) return "Dispatchers.Main"
        // A main dispatcher may not support an immediate variant
        val immediateDispatcher = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediateDispatcher) return "Dispatchers.Main.immediate"
        return null
    }
}
