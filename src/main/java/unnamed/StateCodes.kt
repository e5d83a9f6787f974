package unnamed

const val LEVEL_ONE = 0x1

const val LEVEL_TWO = 0x2

/**
 * This equals LEVEL_ONE | LEVEL_TWO, so a bit-mask test cannot tell it apart from both being set.
 */
const val LEVEL_THREE = 0x3
