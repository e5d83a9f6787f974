/*
 * Builds a debug string for a simple type, and narrows nullability and attribute copies so they
 * return this abstract type.
 */
package unnamed

abstract class AbstractSimpleType : UnwrappedType(), SimpleTypeMarker, TypeArgumentListMarker {
    override fun toString(): String = buildString {
        annotations.forEach { annotation ->
            append("[", DescriptorRenderer.DEBUG_TEXT.renderAnnotation(annotation), "] ")
        }
        append(constructor)
        // With no arguments no angle brackets are printed, so a plain nullable type renders as its
        // constructor followed by ?.
        if (arguments.isNotEmpty()) {
            arguments.joinTo(this, ", ", prefix = "<", postfix = ">")
        }
        if (isMarkedNullable) append("?")
    }

    abstract override fun makeNullableAsSpecified(nullable: Boolean): AbstractSimpleType
    abstract override fun replaceAttributes(newAttributes: TypeAttributes): AbstractSimpleType
}
