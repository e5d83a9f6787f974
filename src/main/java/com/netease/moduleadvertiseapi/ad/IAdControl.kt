/*
 * Serves as the handle that AdCallback receives on load and display, and its one operation is
 * release.
 */
package com.netease.moduleadvertiseapi.ad

interface IAdControl {

    fun release()
}
