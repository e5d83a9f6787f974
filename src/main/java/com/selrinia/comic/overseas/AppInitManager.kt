package com.selrinia.comic.overseas

/**
 * Whether the app's start-up configuration (`comic/init`) has arrived (written from MainVM, which sets it): work
 * that needs it registers in [initCallback], which runs when it arrives.
 */
object AppInitManager {
    var appInit = false
    val initCallback = arrayListOf<() -> Unit>()
}
