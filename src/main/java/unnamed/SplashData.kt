package unnamed

/**
 * loadStatus starts at -1 and is mutable, so equality and hashCode can change after creation.
 */
data class SplashData(
    var loadStatus: Int = -1
)
