/*
 * A BaseHolder subtype that no code outside the class can instantiate.
 */
package unnamed

class ConstantsHolder private constructor() : BaseHolder()
