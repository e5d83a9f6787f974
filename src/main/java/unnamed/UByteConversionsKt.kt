package unnamed

import kotlin.SinceKotlin

/**
 * Converts this [Byte] value to [UByte].
 *
 * Negative value is converted to the [UByte] that has the same binary representation.
 */
@SinceKotlin("1.5")
@Suppress("NOTHING_TO_INLINE")
inline fun Byte.toUByte(): UByte = UByte(this)

/**
 * Converts this [Short] value to [UByte].
 *
 * The result keeps the least significant 8 bits of this value.
 */
@SinceKotlin("1.5")
@Suppress("NOTHING_TO_INLINE")
inline fun Short.toUByte(): UByte = UByte(this.toByte())

/**
 * Converts this [Int] value to [UByte].
 *
 * The result keeps the least significant 8 bits of this value.
 */
@SinceKotlin("1.5")
@Suppress("NOTHING_TO_INLINE")
inline fun Int.toUByte(): UByte = UByte(this.toByte())

/**
 * Converts this [Long] value to [UByte].
 *
 * The result keeps the least significant 8 bits of this value.
 */
@SinceKotlin("1.5")
@Suppress("NOTHING_TO_INLINE")
inline fun Long.toUByte(): UByte = UByte(this.toByte())
