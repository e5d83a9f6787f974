/*
 * Declares FormatLanguage as a marked alias for plain String values.
 */
package unnamed

@TypeAliasMarker
typealias FormatLanguage = String
