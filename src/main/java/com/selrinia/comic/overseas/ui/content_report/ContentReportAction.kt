/*
 * These are the requests the content report view model handles: load the report types, or submit a
 * report built from nullable fields.
 */
package com.selrinia.comic.overseas.ui.content_report

sealed class ContentReportAction {
    public object LoadTypes : ContentReportAction()
    data class Submit(
        val comicId: String?,
        val chapterId: String?,
        val chapterName: String?,
        val readIndex: String?,
        val ids: String?
    ) : ContentReportAction() {
        /**
         * The printed name is ContentReport, not Submit.
         */
        override fun toString(): String =
            "ContentReport(comicId=$comicId, chapterId=$chapterId, chapterName=$chapterName, readIndex=$readIndex, ids=$ids)"
    }
}
