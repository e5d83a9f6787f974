/*
 * Declares a marker annotation, readable through reflection at runtime, for properties, types and
 * classes.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.TYPE,
    AnnotationTarget.CLASS
)
annotation class PropertyTypeAnnotation
