/*
 * Keeps one shared map from keys 1, 2 and 3 to job instances, iterated in insertion order.
 */
package com.selrinia.comic.base.taskchain

object JobTaskManager {
    private val jobMap: LinkedHashMap<Int, SingleJob> =
        linkedMapOf(
            1 to TaskJobOne(),
            2 to TaskJobTwo(),
            3 to TaskJobThree(),
        )

    fun getJobMap(): LinkedHashMap<Int, SingleJob> {
        return jobMap
    }

}
