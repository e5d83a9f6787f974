/*
 * Defines the user intents the classify screen's view model handles: choosing a label, setting the
 * hot sort flag and loading tags.
 */
package com.selrinia.comic.overseas.main.classify

sealed class ClassifyAction {
    data class UpdateClassify(val label: String) : ClassifyAction()
    data class UpdateSortHot(val isSortHot: Boolean) : ClassifyAction()
    object LoadTags : ClassifyAction()
}
