package unnamed

import com.selrinia.comic.overseas.bean.ContentReportType

/**
 * State of ContentReportVM (written from it and its screen): the report reasons the user picks from.
 */
data class ContentReportState(
    val contentReportType: List<ContentReportType> = emptyList()
)
