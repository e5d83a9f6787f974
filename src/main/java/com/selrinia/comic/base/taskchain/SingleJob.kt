/*
 * Sets the contract each task-chain job meets: a status code from the constants below, an optional
 * Bundle, a handle check, and a launch that reports completion through a callback.
 */
package com.selrinia.comic.base.taskchain

import android.content.Context
import android.os.Bundle

interface SingleJob {
    fun status(): Int
    fun setStatus(level: Int)
    fun setBundle(bundle: Bundle)
    fun handle(): Boolean
    fun launch(context: Context,callback: () -> Unit)
    companion object {
        const val JOB_NOT_AVAILABLE = 100
        const val JOB_AVAILABLE = 101
        const val JOB_COMBINED_BY_NOTHING = 102
        const val JOB_CANCELED = 103
    }
}
