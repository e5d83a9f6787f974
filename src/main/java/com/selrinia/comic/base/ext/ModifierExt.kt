package com.selrinia.comic.base.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click without the ripple; a null onClick leaves the element not clickable.
 */
fun Modifier.click(onClick: (() -> Unit)?): Modifier = if (onClick == null) this else composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/**
 * Like [click], but taps that follow the last handled one within [intervalMillis] are ignored.
 */
fun Modifier.clickPreventConsecutiveAttacks(intervalMillis: Long = 500, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    click {
        val now = System.currentTimeMillis()
        if (now - lastClick.longValue >= intervalMillis) {
            lastClick.longValue = now
            onClick()
        }
    }
}
