/*
 * Holds a mutable integer load status that starts at -1 until it is assigned.
 */
package com.selrinia.comic.overseas.ad

data class SplashData(
    var loadStatus: Int = -1
)
