package unnamed

import kotlin.SinceKotlin

/**
 * A list of values of the enum type [E].
 */
@SinceKotlin("1.9")
@WasExperimental(ExperimentalStdlibApi::class)
interface EnumList<E : Enum<E>> : List<E>
