/*
 * Intersects a collection of types. It throws on an empty collection and returns a single type
 * unchanged. Otherwise it reduces flexible types to their lower bounds, turns any error type into
 * an error type, and builds a flexible result when any input was flexible.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.checker.TypeIntersector
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind

public fun intersectTypes(types: Collection<UnwrappedType>): UnwrappedType = when {
    types.isEmpty() -> error("Expected some types")
    types.size == 1 -> types.single()
    else -> {
        var hasErrorType = false
        var isFlexible = false
        val simpleTypes = types.map { unwrappedType ->
            hasErrorType = hasErrorType || unwrappedType.isError
            when (unwrappedType) {
                is SimpleType -> unwrappedType
                is FlexibleType -> {
                    // This return leaves intersectTypes itself, so the first dynamic type met is
                    // returned even if error types are also present.
                    if (unwrappedType.isDynamic()) return unwrappedType
                    isFlexible = true
                    unwrappedType.lowerBound
                }
            }
        }
        if (hasErrorType) {
            ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
        } else if (!isFlexible) {
            TypeIntersector.intersectTypes(simpleTypes)
        } else {
            // The upper side is computed from the original list, while the lower side uses the
            // bounds collected above.
            val upperBounds = types.map { it.upperIfFlexible() }
            KotlinTypeFactory.flexibleType(
                TypeIntersector.intersectTypes(simpleTypes),
                TypeIntersector.intersectTypes(upperBounds)
            )
        }
    }
}
