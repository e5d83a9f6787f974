package unnamed

/**
 * A [ListState] without a list.
 */
class EmptyState<T>(override val isActive: Boolean) : ListState<T> {
    /**
     * Always null, so callers reading list must handle the no-list case.
     */
    override val list: ItemList<T>?
        get() = null

    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
