/*
 * Subclass of BaseUtils with only a private constructor and no members.
 */
package unnamed

class SharedUtils private constructor() : BaseUtils()
