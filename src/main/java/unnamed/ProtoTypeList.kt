/*
 * Exposes a protobuf type table as a list read by position, applying nullability when the table
 * records a firstNullable index.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

internal class ProtoTypeList(typeTable: ProtoBuf.TypeTable) {
    val types: List<ProtoBuf.Type>

    init {
        var list = typeTable.typeList
        // Every type from firstNullable onwards is marked nullable
        if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            // For five types and firstNullable 3, entries 3 and 4 are rebuilt nullable while 0 to
            // 2 pass through unchanged.
            list = typeTable.typeList.mapIndexed { index, type ->
                if (index >= firstNullable) {
                    type.toBuilder().setNullable(true).build()
                } else {
                    type
                }
            }
        }
        types = list
    }

    fun get(index: Int) = types[index]
}
