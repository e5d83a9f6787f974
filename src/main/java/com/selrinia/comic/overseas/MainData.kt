/*
 * Immutable screen state recording whether the red mark shows, off by default.
 */
package com.selrinia.comic.overseas

internal data class MainData(
    val isShowRed: Boolean = false
)
