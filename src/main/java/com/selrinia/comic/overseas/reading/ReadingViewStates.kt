/*
 * Bundles the reading screen's state into one data class; its defaults describe an empty screen
 * with the top and bottom bars shown.
 */
package com.selrinia.comic.overseas.reading

import com.selrinia.comic.overseas.bean.ImageBean
import com.selrinia.comic.overseas.bean.Reading

/**
 * Most fields are val and change only through copy(), but readingAdControl and isShowADIgnoreHint
 * are var and can change in place.
 */
data class ReadingViewStates(
    val comics: Reading? = null,
    val imageList: List<ImageBean>? = null,
    val comicId: String? = null,
    val readIndex: Int? = null,
    val index: Int? = null,
    val isCollect: Boolean = false,
    val isScroll: Boolean = false,
    val showDialog: Boolean = false,
    val enabled: Boolean = false,
    val isShowTopAndBottom: Boolean = true,
    var readingAdControl: ReadingAdModel? = null,
    var isShowADIgnoreHint: Boolean = false   //是否忽略广告提示
)
