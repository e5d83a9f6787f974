/*
 * Converts signed numbers to UInt. Integer types are widened or truncated to Int and keep that bit
 * pattern, so a Byte of -1 becomes 4294967295. Float and Double values go through doubleToUInt
 * instead.
 */
package unnamed

@SinceKotlin("1.5")
@InlineOnly
private inline fun Byte.toUInt(): UInt {
    return UInt(this.toInt())
}

@SinceKotlin("1.5")
@InlineOnly
private inline fun Short.toUInt(): UInt {
    return UInt(this.toInt())
}

@SinceKotlin("1.5")
@InlineOnly
private inline fun Int.toUInt(): UInt {
    return UInt(this)
}

@SinceKotlin("1.5")
@InlineOnly
private inline fun Long.toUInt(): UInt {
    return UInt(this.toInt())
}

@SinceKotlin("1.5")
@InlineOnly
private inline fun Float.toUInt(): UInt {
    return doubleToUInt(this.toDouble())
}

@SinceKotlin("1.5")
@InlineOnly
private inline fun Double.toUInt(): UInt {
    return doubleToUInt(this)
}
