package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2
import kotlin.reflect.jvm.internal.KPropertyImpl

/**
 * Returns the delegate of this extension property.
 */
@SinceKotlin("1.1")
public fun KProperty1<*, *>.getExtensionDelegate(): Any? =
        (this as KProperty1<Any?, *>).getDelegate(KPropertyImpl.EXTENSION_PROPERTY_DELEGATE)

/**
 * Returns the delegate of this extension property for the specified [receiver].
 */
@SinceKotlin("1.1")
public fun <D> KProperty2<D, *, *>.getExtensionDelegate(receiver: D): Any? =
        (this as KProperty2<D, Any?, *>).getDelegate(receiver, KPropertyImpl.EXTENSION_PROPERTY_DELEGATE)
