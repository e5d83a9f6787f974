/*
 * Actions for the classify screen: load tags, set the label, or switch hot sorting on or off.
 */
package com.selrinia.comic.overseas.main.classify

sealed class ClassifyViewAction {

    object LoadTags : ClassifyViewAction()

    data class UpdateClassify(val label: String) : ClassifyViewAction()

    data class UpdateSortHot(val isSortHot: Boolean) : ClassifyViewAction()

}
