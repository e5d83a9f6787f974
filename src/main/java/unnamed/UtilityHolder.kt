/*
 * Declares a BaseHolder subclass whose private constructor blocks outside instantiation.
 */
package unnamed

class UtilityHolder private constructor() : BaseHolder()
