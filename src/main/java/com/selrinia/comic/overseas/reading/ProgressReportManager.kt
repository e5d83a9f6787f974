package com.selrinia.comic.overseas.reading

import com.selrinia.comic.base.ext.loge
import javax.inject.Inject
import unnamed.ComicApi

/**
 * Reports where the reader stopped (`comic/progress_report`: comic, chapter, image index), which the server keeps
 * as the reading history the bookshelf and "continue reading" show. One per ReadingVM (the Hilt graph builds a new
 * one for each). A position equal to the last one reported is not sent again; a failed report is only logged, the
 * next pause reports again. Written from its users (ReadingVM and the graph's constructor call).
 */
class ProgressReportManager @Inject constructor(private val api: ComicApi) {

    private var lastReported: String? = null

    suspend fun report(comicId: String?, chapterName: String?, chapterId: Int?, readIndex: Int?) {
        if (comicId.isNullOrEmpty() || chapterId == null) return
        val position = "${comicId}_${chapterId}_$readIndex"
        if (position == lastReported) return
        try {
            val result = api.progressReport(comicId, chapterName, chapterId, readIndex)
            if (result.errorCode == 200) lastReported = position else "progress report ${result.errorCode}".loge()
        } catch (e: Exception) {
            e.message?.loge()
        }
    }
}
