/*
 * Bundles a comic, its chapter list and flags into one immutable value; the defaults give an empty
 * state with isDown true and nothing collected.
 */
package com.selrinia.comic.overseas.details


import com.selrinia.comic.overseas.bean.ChapterListBean
import com.selrinia.comic.overseas.bean.Comics


data class DetailsViewStates(
    val comics: Comics? = null,
    val isDown: Boolean = true,
    val isCollect : Boolean = false,
    val showType : Int? = null,
    val chapterList : List<ChapterListBean> = emptyList(),
    val comicId : String? = null,
    val eighteenPopStatus : Int = 0
)
