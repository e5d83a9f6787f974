/*
 * Subclass of BasePlaceholder whose private constructor blocks construction from outside the
 * class.
 */
package unnamed

class Placeholder2 private constructor() : BasePlaceholder() {
}
