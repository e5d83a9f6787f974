/*
 * Turns a color string into a Compose Color and returns transparent for null.
 */
package com.selrinia.comic.overseas.util

import androidx.compose.ui.graphics.Color

object ColorUtil {

    fun parseColor(colorString: String?): Color {
        return colorString?.let { Color(android.graphics.Color.parseColor(it)) } ?: Color.Transparent
    }
}
