/*
 * Runs the jobs in JobTaskManager's map one at a time by index, starting from currentIndex.
 * judgeJob starts a job only when it is the current index and its status is not 100. doJob
 * launches the job, and when the job finishes or cannot run, the next index is stored in
 * currentIndex and judged in turn. setTaskFlag lets outside flows set a level's status and bundle,
 * then re-check that level.
 */
package com.selrinia.comic.base.taskchain

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class Main {
    var currentIndex = 1

    private suspend fun doJob(context: Context, doIndex: Int) {
        // Indices past the map size end the chain.
        if (doIndex > JobTaskManager.getJobMap().size) {
            return
        }
        val needDoJob = JobTaskManager.getJobMap()[doIndex]
        // 任务完成后发出下一个任务的序号
        callbackFlow {
            if (needDoJob != null && needDoJob.handle()) {
                needDoJob.launch(context) {
                    trySend(doIndex + 1)
                    channel.close()
                }
            } else {
                trySend(doIndex + 1)
                channel.close()
            }
            awaitClose { }
        }.collect {
            currentIndex = it
            judgeJob(context, it)
        }
    }

    private fun judgeJob(context: Context, cur: Int) {
        val target = JobTaskManager.getJobMap()[cur]
        // Only the index currently due may start, so flagging a later level early just stores its
        // status until the chain reaches it. A missing entry still goes to doJob, which skips it
        // and advances.
        if (currentIndex == cur && (target == null || target.status() != 100)) {
            MainScope().launch {
                doJob(context, cur)
            }
        }
    }

    private fun loadTask(context: Context) {
        judgeJob(context, this.currentIndex)
    }

    internal fun setTaskFlag(
        context: Context,
        level: Int,
        statusFlag: Int,
        bundle: Bundle = Bundle()
    ) {
        if (level > JobTaskManager.getJobMap().size) return
        val job = JobTaskManager.getJobMap()[level]
        job?.setStatus(statusFlag)
        job?.setBundle(bundle)
        //如果低优先级的在高优先级之前进行达到需求
        judgeJob(context, level)
    }

    fun show(context: Context) {
        val mainViewModel by lazy {
            ViewModelProvider(context as ViewModelStoreOwner).get(MainViewModel::class.java)
        }
        // The collects run in sequence, so the second and third flows are collected only after the
        // previous flow completes.
        MainScope().launch {
            loadTask(context)
            mainViewModel.firstApi
                .collect(FirstApiCollector(this@Main, context))

            mainViewModel.secondApi
                .collect(SecondApiCollector(this@Main, context))

            mainViewModel.thirdApi
                .collect(ThirdApiCollector(this@Main, context))
        }
    }
}
