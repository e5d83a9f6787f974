/*
 * Sealed set of bookshelf actions: parameterless objects for refresh, retry, clear and the
 * selection modes, and classes carrying a possibly null comic id, a list of string ids, a sort id
 * or an item index, so a `when` over it can be exhaustive without an else branch.
 */
package com.selrinia.comic.overseas.main.bookshelf

sealed class BookshelfAction {
    object Refresh : BookshelfAction()
    object Retry : BookshelfAction()
    object Clear : BookshelfAction()
    class SuperLikeCancel(
        val comicId: String?, val isCancelSuperLike: Boolean
    ) : BookshelfAction()// 超级喜欢取消

    //收藏界面
    class CollectAll(val collectAllList: List<String>) : BookshelfAction()

    class RemoveCollect(val comicId: String?) : BookshelfAction() // 移除一个收藏漫画

    class SortCollect(val collectSortId: Int) : BookshelfAction() // 切换收藏排序方式

    //浏览记录
    class HistoryAll(val historyAllList: List<String>) : BookshelfAction()

    class RemoveHistory(val comicId: String?) : BookshelfAction() // 移除一个浏览记录

    //选择(all+single+none)
    object SelectAll : BookshelfAction()
    object Done : BookshelfAction() // 编辑完成

    class SelectItem(val index: Int) : BookshelfAction()
    object SelectNone : BookshelfAction()

}
