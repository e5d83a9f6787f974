/*
 * Builds a localized "last viewed" label from a day count: "0" and "1" get their own strings, null
 * gives empty, and other values put the number first.
 */
package com.selrinia.comic.overseas.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mg.overseas.moduleres.R

object StrUtil {

    @Composable
    fun lastDay(s: String?): String {
        return if (s == "0") stringResource(R.string.last_day_look_today)
        else if (s == "1") stringResource(R.string.last_day_look_yesterday)
        else if (s == null) ""
        else "$s${stringResource(R.string.last_day_look)}"
    }
}
