/*
 * Builds distinct-until-changed wrappers for ViewEventFlow. All the public overloads route to one
 * private function, which wraps the flow in DistinctFlowImpl with a key selector and an
 * equivalence test. The no-argument form returns a StateFlow unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.DistinctFlowImpl

// Default key selector and equivalence for distinctUntilChanged
private val defaultKeySelector: (Any?) -> Any? = { it }
/**
 * These are shared instances, so the identity check below can recognize a flow that is already
 * wrapped with the defaults.
 */
private val defaultAreEquivalent: (Any?, Any?) -> Boolean = { a, b -> a == b }

// Entry point for standard flows
fun <T> ViewEventFlow<T>.distinctUntilChanged(): ViewEventFlow<T> =
    when (this) { // StateFlow is already distinct
        is StateFlow<*> -> this
        else -> distinctUntilChangedBy(defaultKeySelector, defaultAreEquivalent)
    }

// Impl of public distinctUntilChangedBy
fun <T, K> ViewEventFlow<T>.distinctUntilChangedBy(keySelector: (T) -> K): ViewEventFlow<T> =
    distinctUntilChangedBy(keySelector, defaultAreEquivalent)

private fun <T> ViewEventFlow<T>.distinctUntilChangedBy(
    keySelector: (T) -> Any?,
    areEquivalent: (old: Any?, new: Any?) -> Boolean
): ViewEventFlow<T> = when (this) {
    is DistinctFlowImpl<*> -> if (this.keySelector === keySelector && this.areEquivalent === areEquivalent)
        this else DistinctFlowImpl(this, keySelector, areEquivalent)
    else -> DistinctFlowImpl(this, keySelector, areEquivalent)
}

// Impl of public distinctUntilChanged
@Suppress("UNCHECKED_CAST")
fun <T> ViewEventFlow<T>.distinctUntilChanged(
    areEquivalent: (old: T, new: T) -> Boolean
): ViewEventFlow<T> = distinctUntilChangedBy(defaultKeySelector, areEquivalent as (Any?, Any?) -> Boolean)
