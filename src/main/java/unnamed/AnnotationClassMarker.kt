package unnamed

// Marker annotation for annotation classes.
@Target(AnnotationTarget.ANNOTATION_CLASS)
internal annotation class AnnotationClassMarker
