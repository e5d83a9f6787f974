/*
 * A runtime-retained annotation that attaches one string value to a class or property.
 */
package unnamed

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class TargetName(val value: String)
