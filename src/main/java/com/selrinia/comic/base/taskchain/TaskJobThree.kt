/*
 * Implements a job that reads an optional dialog_type from its Bundle and shows it in an alert
 * dialog. The callback runs only when ok is pressed, and handle and setStatus work on the shared
 * flag.
 */
package com.selrinia.comic.base.taskchain

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

class TaskJobThree: SingleJob {

    var flag = SingleJob.JOB_NOT_AVAILABLE
    var data: Bundle? = null
    override fun handle(): Boolean {
        println("start handle job one")
        // This passes unless the flag is JOB_CANCELED, so JOB_NOT_AVAILABLE and JOB_AVAILABLE both
        // return true.
        return flag != SingleJob.JOB_CANCELED
    }

    override fun launch(context: Context,callback: () -> Unit) {
        println("start launch job one")
        // With no bundle or no key, dialogType is null and the plain message is used.
        val dialogType: String? = data?.getString("dialog_type")
        AlertDialog.Builder(context).setMessage(if (dialogType != null) "这是第一个${dialogType}弹框" else "这是第一个弹框")
            .setPositiveButton("ok") { _, _ ->
                callback()
            }.show()
    }

    override fun setBundle(bundle: Bundle) {
        this.data = bundle
    }

    override fun status(): Int {
        return flag
    }

    override fun setStatus(level: Int) {
        if (this.flag != SingleJob.JOB_COMBINED_BY_NOTHING) {
            this.flag = level
        }
    }
}
