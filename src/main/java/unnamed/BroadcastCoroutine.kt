package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.BroadcastCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Broadcast coroutine whose body is started lazily, on start or on the first subscription.
 */
internal class BroadcastCoroutine<E>(
  parentContext: CoroutineContext,
  channel: BroadcastChannel<E>,
  block: suspend ProducerScope<E>.() -> Unit
) : BroadcastCoroutine<E>(parentContext, channel, active = false) {

  /**
   * Created once and not run yet. This instance is both the receiver and the completion.
   */
  private val continuation = block.createCoroutineUnintercepted(receiver = this, completion = this)

  override fun onStart() {
    // Runs only when the lazy job starts, and it can still be cancelled.
    startCoroutineCancellable(continuation, this)
  }

  override fun openSubscription(): ReceiveChannel<E> {
    // Subscribe first so that no element sent by the starting body is missed
    val channel = _channel.openSubscription()
    // A job that has already started ignores this call.
    start()
    return channel
  }
}
