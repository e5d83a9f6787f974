/*
 * List-like descriptor whose serial name is the element's serial name followed by "Array".
 */
package unnamed

internal class PrimitiveArraySerialDescriptor(
    primitive: ElementDescriptor
) : ListLikeDescriptor(primitive) {
    override val serialName: String = primitive.serialName + "Array"
}
