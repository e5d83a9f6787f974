/*
 * Sealed set of user actions that DetailsVM.dispatch handles exhaustively in its when.
 */
package com.selrinia.comic.overseas.details

sealed class DetailsViewAction {
    data class DetailsLoadViewAction(val comicId: String?) : DetailsViewAction()
    object ReloadAction : DetailsViewAction()
    object SortAction : DetailsViewAction()
    object CollectAction : DetailsViewAction()
}
