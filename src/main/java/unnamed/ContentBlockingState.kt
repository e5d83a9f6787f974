package unnamed

import com.selrinia.comic.overseas.bean.BlockTagList

/**
 * State of ContentBlockingVM (written from it and its screen): the content tags with their block flags, and
 * whether every tag is blocked.
 */
data class ContentBlockingState(
    val tagsList: List<BlockTagList> = emptyList(),
    val isAllSelect: Boolean = false
)
