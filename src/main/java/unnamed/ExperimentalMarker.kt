/*
 * Declares ExperimentalMarker, a Marker subtype annotated as experimental API.
 */
package unnamed

@SinceKotlin("1.3")
@ExperimentalApi
@MarkerApi
interface ExperimentalMarker : Marker
