/*
 * Declares EmptyMarker, a memberless singleton whose only trait is its single identity.
 */
package unnamed

object EmptyMarker
