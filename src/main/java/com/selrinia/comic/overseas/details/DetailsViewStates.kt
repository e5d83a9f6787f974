package com.selrinia.comic.overseas.details

import androidx.paging.PagingData

import com.selrinia.comic.overseas.bean.ChapterListBean
import com.selrinia.comic.overseas.bean.Comics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Defaults are the state before loading: no comic or id, isDown true, and a chapter flow that
 * emits nothing.
 */
data class DetailsViewStates(
    val comics: Comics? = null,
    val isDown: Boolean = true,
    val isCollect : Boolean = false,
    val showType : Int? = null,
    val chapterList : Flow<PagingData<ChapterListBean>> = emptyFlow(),
    val comicId : String? = null
)
