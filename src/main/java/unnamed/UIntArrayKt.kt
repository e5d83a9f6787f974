package unnamed

/**
 * Creates a new array of the specified [size], where each element is computed by calling [init] with its index.
 */
@SinceKotlin("1.3")
@UnsignedApi
@kotlin.c
public inline fun UIntArray(size: Int, init: (Int) -> UInt): UIntArray {
    // The backing IntArray holds raw bits, so UInt values above Int.MAX_VALUE are stored as
    // negative Ints.
    val result = IntArray(size)
    for (i in 0 until size) {
        result[i] = (init(i)).toInt()
    }
    return result.asUIntArray()
}

/**
 * Returns an array containing the given [elements].
 */
@SinceKotlin("1.3")
@UnsignedApi
@kotlin.c
public inline fun uintArrayOf(vararg elements: UInt): UIntArray = elements
