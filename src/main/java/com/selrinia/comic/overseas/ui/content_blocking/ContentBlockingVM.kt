/*
 * Keeps the tag list for the content-blocking screen in view state. It loads the tags from the api
 * on creation. Each user action rebuilds the list from copies with changed blockFlag values and
 * keeps isAllSelect in step. On save, it sends the blocked ids as one comma-joined string, then
 * notifies other listeners and closes ContentBlockingActivity.
 */
package com.selrinia.comic.overseas.ui.content_blocking

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.base.vm.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ComicApi
import unnamed.ContentBlockingState
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.ToastUtils

@HiltViewModel
class ContentBlockingVM @Inject constructor(
    val api: ComicApi,
) : BaseViewModel<ContentBlockingState>() {

    /**
     * Runs on construction, so loading starts as soon as the view model exists; it also writes
     * true under the CONTENT_BLOCKING_CLICK key synchronously.
     */
    init {
        blockTagList()
        DataStoreUtils.putSyncData("CONTENT_BLOCKING_CLICK", true)
    }

    fun blockTagList() {
        viewModelLoad({
            api.blockTagList()
        }) {
            // A null response becomes an empty list with isAllSelect false.
            viewStates = viewStates.copy(
                    tagsList = it ?: arrayListOf(),
                    isAllSelect = it?.all { tag -> tag.blockFlag } ?: false,
                )
        }
    }

    /**
     * Copies each tag instead of setting blockFlag in place, so the new state holds a new list of
     * new objects.
     */
    fun cancelAllSelect() {
        val newTagList =
            viewStates.tagsList.orEmpty().map { e -> e.copy(blockFlag = false) }
        viewStates = viewStates.copy(tagsList = newTagList, isAllSelect = false)
    }

    fun allSelect() {
        val newTagList =
            viewStates.tagsList.orEmpty().map { e -> e.copy(blockFlag = true) }
        viewStates = viewStates.copy(tagsList = newTagList, isAllSelect = true)
    }

    /**
     * Only the matching tag is copied, and isAllSelect is recomputed from the whole list; for
     * example, unblocking one of three blocked tags sets it to false.
     */
    fun deleteTag(tagId: Int) {
        val deleteTagList = viewStates.tagsList.orEmpty().map { e ->
            if (e.tagId == tagId) {
                e.copy(blockFlag = false)
            } else {
                e
            }
        }

        viewStates = viewStates.copy(
                tagsList = deleteTagList,
                isAllSelect = deleteTagList.all { it.blockFlag }
            )
    }

    /**
     * Mirror of deleteTag: blocking the last unblocked tag sets isAllSelect to true.
     */
    fun addTag(tagId: Int) {
        val deleteTagList = viewStates.tagsList.orEmpty().map { e ->
            if (e.tagId == tagId) {
                e.copy(blockFlag = true)
            } else {
                e
            }
        }
        viewStates = viewStates.copy(
                tagsList = deleteTagList,
                isAllSelect = deleteTagList.all { it.blockFlag }
            )
    }

    fun save() {
        // Ids of the blocked tags, joined by commas
        val blockTagIds = viewStates.tagsList.filter { it.blockFlag }
            .map { it.tagId.toString() }.toString().replace(" ", "")
            .replace("[", "").replace("]", "")
        viewModelLoad({
            api.blockTagSave(blockTagIds)
        }) {
            ToastUtils.showToast("保存成功")
            // After a successful save, it posts to block_tag_save, history and collection in that
            // order, then finishes ContentBlockingActivity.
            viewModelScope.launch {
                LiveEventBus.get<Int>("block_tag_save").post(1)
                LiveEventBus.get<Int>("history").post(1)
                LiveEventBus.get<String>("collection").post("")
                ActivityUtils.finishActivity(ContentBlockingActivity::class.java)
            }
        }
    }
}
