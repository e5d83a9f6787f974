/*
 * Turns each string from the third API flow into a status-101 flag on task level 3, with the
 * string stored as "dialog_type" in the task's bundle.
 */
package com.selrinia.comic.base.taskchain

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector as EventCollector

class ThirdApiCollector(private val main: Main, private val context: Context) :
    EventCollector<String> {
    override suspend fun emit(value: String) {

        main.setTaskFlag(
            context,
            3,
            101,
            Bundle().apply {
                putString("dialog_type", value)
            }
        )
    }
}
