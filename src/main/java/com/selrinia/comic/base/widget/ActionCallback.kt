package com.selrinia.comic.base.widget

/**
 * A click or retry handler passed down to a widget.
 */
typealias ActionCallback = () -> Unit
