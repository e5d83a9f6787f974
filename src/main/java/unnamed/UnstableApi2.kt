/*
 * Declares an opt-in marker that may only be placed on annotation classes, so using a marked
 * annotation requires explicit opt-in.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin("1.8")
@RequiresOptIn
annotation class UnstableApi2
