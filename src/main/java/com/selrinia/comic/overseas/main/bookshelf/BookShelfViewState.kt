/*
 * Bookshelf screen state: edit and select-all flags, paged collect and history comic flows, and
 * string lists of all and of selected entries for each.
 */
package com.selrinia.comic.overseas.main.bookshelf

import androidx.paging.PagingData
import com.selrinia.comic.overseas.bean.Comics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * copy() is shallow, so copies share the same selection MutableLists; currentIndex is a var and
 * can change without copy().
 */
data class BookShelfViewState(
    val isEdit: Boolean = false,
    val isAllSelect: Boolean = false,
    val collectList: Flow<PagingData<Comics>> = emptyFlow(), //收藏
    val collectSelectList: MutableList<String> = mutableListOf(), //选中的收藏
    val collectAllList: List<String> = mutableListOf(),//所有的收藏
    val historyList: Flow<PagingData<Comics>> = emptyFlow(),//历史
    val historySelectList: MutableList<String> = mutableListOf(), //选中的历史
    val historyAllList: List<String> = mutableListOf(), //所有的历史
    val changeIndex: Int = -1,
    var currentIndex: Int = 0
)
