/*
 * Builds dotted tags for a descriptor's elements by joining the current tag with each element
 * name, so nested properties get path-like tags.
 */
package unnamed

@KeepAnnotation
internal abstract class NestedTagProvider : FieldTagProvider() {

    // Prefixes the element name with the current tag, if any
    fun nestedTag(nestedName: String): String = joinName(currentTagOrNull() ?: "", nestedName)

    open fun getElementNameAt(descriptor: PropertyDescriptor, index: Int): String = descriptor.getElementName(index)

    /**
     * An empty parent yields the child alone, e.g. ("", "id") gives "id" while ("user", "id")
     * gives "user.id".
     */
    open fun joinName(parentName: String, childName: String): String = when (parentName.length) {
        0 -> childName
        else -> "${parentName}.${childName}"
    }

    /**
     * Final, so subclasses shape tags only through getElementNameAt and joinName.
     */
    final override fun PropertyDescriptor.getTag(index: Int): String = nestedTag(getElementNameAt(this, index))
}
