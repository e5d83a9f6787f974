/*
 * Tracks one collector's position in a shared flow. Allocating a free slot gives it a fresh
 * collector index, and freeing it resets the index to -1.
 */
package unnamed

import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot
import kotlin.coroutines.Continuation

internal class SharedFlowSlot : AbstractSharedFlowSlot<SharedFlowImpl<*>>() {
    @JvmField
    var index = -1L

    @JvmField
    var cont: Continuation<Unit>? = null

    override fun allocateLocked(flow: SharedFlowImpl<*>): Boolean {
        if (index >= 0) return false // not free
        index = flow.updateNewCollectorIndexLocked()
        return true
    }

    /**
     * Clears the slot first, then returns the continuations produced by the flow's index update
     * for the old position.
     */
    override fun freeLocked(flow: SharedFlowImpl<*>): Array<Continuation<Unit>?> {
        val oldIndex = index
        index = -1L
        cont = null // cleanup continuation reference
        return flow.updateCollectorIndexLocked(oldIndex)
    }
}
