/*
 * Class with only a private constructor and no members of its own.
 */
package unnamed

class FileUtils2 private constructor() : kotlin.io.a()
