/*
 * Shortcuts for reading strings, string arrays, drawables, colors and pixel sizes from resources.
 * The Context versions read resources directly. The Fragment, View and ViewHolder versions each
 * pass the call to the next receiver in the chain, from ViewHolder to itemView to View.context to
 * Context. So each lookup ends in the Context functions.
 */
package com.selrinia.comic.base.ext

import android.content.Context
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * 一些真正有用的 Kotlin Ext
 */

@Suppress("DEPRECATION")
fun Context.string(@StringRes id: Int): String = resources.getString(id)

fun Context.stringArray(@ArrayRes id: Int): Array<String> =
    resources.getStringArray(id)

/**
 * Resources.getDrawable(int) takes no theme, so theme attributes inside the drawable are not
 * resolved.
 */
@Suppress("DEPRECATION")
fun Context.drawable(@DrawableRes id: Int) = resources.getDrawable(id)


/**
 * Resources.getColor(int) also ignores the theme and returns a packed ARGB int.
 */
@ColorInt
@Suppress("DEPRECATION")
fun Context.color(@ColorRes id: Int) = resources.getColor(id)

/**
 * getDimensionPixelSize rounds the value to whole pixels, and any non-zero size becomes at least
 * 1.
 */
fun Context.dimenPx(@DimenRes id: Int) = resources.getDimensionPixelSize(id)

/**
 * context!! throws NullPointerException when the fragment is not attached, so all Fragment
 * versions must be called only while it is attached.
 */
fun Fragment.string(@StringRes id: Int): String = context!!.string(id)

fun Fragment.stringArray(@ArrayRes id: Int): Array<String> =
    context!!.stringArray(id)

fun Fragment.drawable(@DrawableRes id: Int) = context!!.drawable(id)

@ColorInt
fun Fragment.color(@ColorRes id: Int) = context!!.color(id)

fun Fragment.dimenPx(@DimenRes id: Int) = context!!.dimenPx(id)


fun View.string(@StringRes id: Int): String = context.string(id)

fun View.stringArray(@ArrayRes id: Int): Array<String> =
    context.stringArray(id)

fun View.drawable(@DrawableRes id: Int) = context.drawable(id)

@ColorInt
fun View.color(@ColorRes id: Int) = context.color(id)

fun View.dimenPx(@DimenRes id: Int) = context.dimenPx(id)


/**
 * Resolves through the item view's context.
 */
fun RecyclerView.ViewHolder.string(@StringRes id: Int): String =
    itemView.string(id)

fun RecyclerView.ViewHolder.stringArray(@ArrayRes id: Int): Array<String> =
    itemView.stringArray(id)

fun RecyclerView.ViewHolder.drawable(@DrawableRes id: Int) =
    itemView.drawable(id)

@ColorInt
fun RecyclerView.ViewHolder.color(@ColorRes id: Int) =
    itemView.color(id)

fun RecyclerView.ViewHolder.dimenPx(@DimenRes id: Int) =
    itemView.dimenPx(id)
