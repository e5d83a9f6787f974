/*
 * Holds three cold flows that each emit a single string after a fixed delay of one, two or three
 * seconds, and exposes them through read-only getters.
 */
package com.selrinia.comic.base.taskchain

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

class MainViewModel : ViewModel() {

    // 模拟API 1
    private val firstApiFlow = flow<String> {
        delay(1000) // 模拟延迟
        emit("元宵节活动")
    }

    // 模拟API2
    private val secondApiFlow = flow<String> {
        delay(2000) // 模拟延迟
        emit("端午节活动")
    }

    // 模拟API 3
    private val thirdApiFlow = flow<String> {
        delay(3000) // 模拟延迟
        emit("中秋节活动")
    }

    /**
     * Every collect on these flows reruns the delay before emitting.
     */
    val firstApi get() = firstApiFlow
    val secondApi get() = secondApiFlow
    val thirdApi get() = thirdApiFlow
}
