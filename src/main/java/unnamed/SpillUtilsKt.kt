package unnamed

// Always yields null so the caller can clear a spilled variable slot.
@PublishedApi
internal fun nullOutSpilledVariable(value: Any?): Any? {
    // The argument is never read; every input gives null.
    return null
}
