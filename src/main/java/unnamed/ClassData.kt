/*
 * Groups the four values describing one class's metadata into a single immutable data-class value.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

internal data class ClassData(
        val nameResolver: NameResolver,
        val classProto: ProtoBuf.Class,
        val metadataVersion: MetadataVersion,
        val sourceElement: SourceElement
)
