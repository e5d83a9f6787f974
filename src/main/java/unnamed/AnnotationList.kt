/*
 * Adapts a list of annotation descriptors to the Annotations interface; emptiness, iteration order
 * and text form all come straight from that list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

/** Implementation of Annotations that stores annotations as a list. */
internal class AnnotationList(
    private val annotations: List<AnnotationDescriptor>
) : Annotations {
    override fun isEmpty() = annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor> = annotations.iterator()

    override fun toString() = annotations.toString()
}
