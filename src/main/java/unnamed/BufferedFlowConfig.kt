/*
 * Holds an upstream event flow together with its extra buffer capacity, overflow policy and
 * coroutine context as one immutable value.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlin.coroutines.CoroutineContext

class BufferedFlowConfig<T>(
    @JvmField val upstream: ViewEventFlow<T>,
    @JvmField val extraBufferCapacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow,
    @JvmField val context: CoroutineContext,
)
