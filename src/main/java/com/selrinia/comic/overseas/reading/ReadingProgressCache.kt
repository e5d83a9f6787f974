/*
 * Keeps per-day counters in DataStoreUtils for unique chapter reads and interstitial ad pops, plus
 * a comma-joined list of chapters already counted today. A stored yyyyMMdd date is compared with
 * today's, and any mismatch zeroes both counters and empties the list first. incrementReadCount
 * runs that reset, skips chapters already seen, increments the read count and reports the new
 * total as an analytics event.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.base.api.IBaseApi
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.base.ext.toJson
import com.selrinia.comic.base.util.DataStoreUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator

/**
 *   desc   : 阅读进度缓存工具类，用于管理插屏广告触发逻辑
 */
object ReadingProgressCache {

    const val READ_COUNT_KEY = "reading_progress_count"
    const val READ_DATE_KEY = "reading_progress_date"
    const val READ_CHAPTERS_KEY = "reading_progress_chapters"
    const val POP_INTER_AD_COUNT_KEY = "pop_inter_ad_count"
    private val LOG_TAG = "插屏广告校验"
    private val DATE_FORMAT = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

    private val analysisApi by lazy { ARouterNavigator.getInstance().navigation(IBaseApi::class.java) }

    /**
     * Any mismatch with today, including the empty default on first use, clears the counters and
     * the list and then stores today's date.
     */
    private fun checkAndResetIfNewDay() {
        val today = DATE_FORMAT.format(Date())
        val dataStoreUtils = DataStoreUtils
        val savedDate = dataStoreUtils.getSyncData(READ_DATE_KEY, "") as String
        if (savedDate != today) {
            dataStoreUtils.putSyncData(READ_COUNT_KEY, 0)
            dataStoreUtils.putSyncData(POP_INTER_AD_COUNT_KEY, 0)
            dataStoreUtils.putSyncData(READ_CHAPTERS_KEY, "")
            dataStoreUtils.putSyncData(READ_DATE_KEY, today)
        }
    }

    /**
     * Applies the same reset as checkAndResetIfNewDay but writes through suspending putData.
     */
    private suspend fun checkAndResetIfNewDaySuspend() {
        val today = DATE_FORMAT.format(Date())
        val dataStoreUtils = DataStoreUtils
        val savedDate = dataStoreUtils.getSyncData(READ_DATE_KEY, "")
        if (savedDate != today) {
            dataStoreUtils.putData(READ_COUNT_KEY, 0)
            dataStoreUtils.putData(POP_INTER_AD_COUNT_KEY, 0)
            dataStoreUtils.putData(READ_CHAPTERS_KEY, "")
            dataStoreUtils.putData(READ_DATE_KEY, today)
        }
    }

    fun getPopInterAdCount(): Int = DataStoreUtils.getSyncData(POP_INTER_AD_COUNT_KEY, 0) as Int

    /**
     * For example, "b1_3, b1_4," becomes ["b1_3", "b1_4"]: pieces are trimmed and blank ones
     * dropped, and a blank string gives an empty list.
     */
    private fun getReadRecordList(): MutableList<String> {
        val chaptersStr = DataStoreUtils.getSyncData(READ_CHAPTERS_KEY, "") as String
        if (chaptersStr.isBlank()) return mutableListOf()
        return chaptersStr.split(",").map { it.trim() }.filter { it.isNotBlank() }.toMutableList()
    }

    suspend fun clearReadCountSuspend() {
        DataStoreUtils.putData(READ_COUNT_KEY, 0)
    }

    suspend fun getReadCountSuspend(): Int {
        // Resetting first makes a count left over from an earlier day read as 0.
        checkAndResetIfNewDaySuspend()
        val count = DataStoreUtils.getSyncData(READ_COUNT_KEY, 0) as Int
        return count
    }


    fun logV(s: String) {
        s.loge(LOG_TAG)
    }

    val tag: String get() = LOG_TAG

    /**
     * Reads the stored count and writes back one more, without a new-day check.
     */
    suspend fun incrementPopInterAdCount() {
        val dataStoreUtils = DataStoreUtils
        val current = dataStoreUtils.getSyncData(POP_INTER_AD_COUNT_KEY, 0) as Int
        dataStoreUtils.putData(POP_INTER_AD_COUNT_KEY, current + 1)
    }

    /**
     * 记录一次有效阅读；同一天内同一章节只计一次，返回是否计入。
     */
    suspend fun incrementReadCount(bookId: String?, chapterId: Int): Boolean {
        checkAndResetIfNewDaySuspend()
        val chapters = getReadRecordList()
        // A null bookId gives a key such as "null_5".
        val uniqueKey = "${bookId}_$chapterId"
        logV("[$LOG_TAG] uniqueKey = $uniqueKey , chapters=${chapters.toJson()}")
        if (chapters.contains(uniqueKey)) {
            logV("[$LOG_TAG] 插入的时候拦截")
            return false
        }
        chapters.add(uniqueKey)
        val dataStoreUtils = DataStoreUtils
        // The count is read after the reset, so on a new day it starts from 0.
        val count = dataStoreUtils.getSyncData(READ_COUNT_KEY, 0) as Int
        dataStoreUtils.putData(READ_COUNT_KEY, count + 1)
        dataStoreUtils.putData(READ_CHAPTERS_KEY, chapters.joinToString(","))
        logV("[$LOG_TAG] 插入成功")
        // Reports the new total under the "errorMsg" key.
        analysisApi.logEvent("effective_read_count") {
            put("errorMsg", count + 1)
        }
        return true
    }

}
