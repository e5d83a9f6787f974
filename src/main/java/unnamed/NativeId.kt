/*
 * Holds a required viewGroup id and eight optional integer ids that default to null.
 */
package unnamed

data class NativeId(
    val viewGroup: Int,
    val title: Int? = null,
    val bodyText: Int? = null,
    val starRatingGroup: Int? = null,
    val advertiseText: Int? = null,
    val icon: Int? = null,
    val mediaContent: Int? = null,
    val optionsContent: Int? = null,
    val click: Int? = null
)
