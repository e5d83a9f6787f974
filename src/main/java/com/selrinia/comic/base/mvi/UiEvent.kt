/*
 * Marker for values sent on the single-event flow; @Keep exempts it from shrinking.
 */
package com.selrinia.comic.base.mvi

import androidx.annotation.Keep

@Keep
interface UiEvent
