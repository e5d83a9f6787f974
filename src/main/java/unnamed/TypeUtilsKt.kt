package unnamed

/**
 * Checks whether it is an erroneous type, an error is unwrapped and delegated type is checked in such case as well.
 */
public fun KotlinTypeWrapper.isError(): Boolean {
    val unwrapped = unwrap()
    // Checks the unwrapped type and only one level of delegation below it.
    return unwrapped is ErrorType || (unwrapped is DelegatingType && unwrapped.delegate is ErrorType)
}

/**
 * A type is nullable if null is a subtype of that type.
 */
public fun KotlinTypeWrapper.isNullable(): Boolean = TypeNullabilityUtils.isNullableType(this)
