package unnamed

import java.util.concurrent.atomic.AtomicInteger

/**
 * Sets the given bits on this AtomicInteger and returns the new value.
 * Returns 0 and does not change the AtomicInteger if ANY of the
 * bits specified in the mask are already set to 1. Hence the name.
 *
 * The update is retried with compareAndSet until no other thread
 * changed the value between the read and the write.
 */
internal fun AtomicInteger.setBitsOrZero(bits: Int): Int {
    while (true) {
        val current = get()
        // Any overlap returns 0: current 0b0101 with bits 0b0110 gives 0, while current 0b0001
        // gives 0b0111.
        if (current and bits != 0) {
            return 0
        }
        val modified = current or bits
        if (compareAndSet(current, modified)) {
            return modified
        }
    }
}
