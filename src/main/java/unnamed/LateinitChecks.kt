package unnamed

import kotlin.NotImplementedError
import kotlin.reflect.KProperty

/**
 * Always throws [NotImplementedError]; the implementation is intrinsic.
 */
@SinceKotlin("1.2")
inline val KProperty<*>.isInitialized: Boolean
    get() {
        // Only calls replaced by the compiler give a real answer.
        throw NotImplementedError("Implementation is intrinsic")
    }
