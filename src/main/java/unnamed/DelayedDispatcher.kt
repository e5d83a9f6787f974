package unnamed

/**
 * A [MainDispatcher] that also implements [Delay].
 */
sealed class DelayedDispatcher : MainDispatcher(), Delay {
    /**
     * A variant of this dispatcher for immediate execution.
     */
    abstract val immediate: DelayedDispatcher
}
