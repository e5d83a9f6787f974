/*
 * Runs a one-second countdown held in Compose int state and calls onDismiss with the reading view
 * model once it reaches zero.
 */
package com.selrinia.comic.overseas.reading

import androidx.compose.runtime.MutableIntState
import com.selrinia.comic.base.ext.logi
import kotlinx.coroutines.delay

// Ticks the dialog's remaining seconds down and dismisses it when it reaches zero.
suspend fun countDownIgnoreDialog(option: Int,countDown: MutableIntState,vm: ReadingVM) {
    if (countDown.intValue > 0) {
        delay(1000)
        while (true) {
            countDown.intValue = countDown.intValue - 1
            if (countDown.intValue == 0) {
                logi("$option count down onDismiss", "ShowIgnoreDialog")
                onDismiss(vm)
                break
            }
            // Stops without dismissing if the value was changed elsewhere and stepped below zero.
            if (countDown.intValue <= 0) break
            delay(1000)
        }
    }
}
