/*
 * Contract for chaining per-view animation items into a stream that can be built, started or
 * cancelled.
 */
package com.selrinia.comic.base.anim

import android.view.View

interface IViewAnimStream {

    fun next(view: View?): ViewAnimStreamItem

    fun with(view: View?): ViewAnimStreamItem

    val valid: Boolean

    fun build(): ViewAnimStream

    fun start()

    fun cancel()
}
