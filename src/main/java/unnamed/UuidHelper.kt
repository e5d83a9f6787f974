/*
 * Declares a subclass of b whose private constructor blocks outside instantiation.
 */
package unnamed

import kotlin.uuid.b

public class UuidHelper private constructor() : b()
