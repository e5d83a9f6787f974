/*
 * Cannot be instantiated, and its hidden deprecation blocks references from source.
 */
package unnamed

@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Inserted into generated code and should not be used directly"
)
class HiddenGeneratedHelper private constructor()
