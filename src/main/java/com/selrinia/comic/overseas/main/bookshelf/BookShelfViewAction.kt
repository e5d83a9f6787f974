/*
 * Lists the actions a bookshelf screen can dispatch. Objects without data cover editing, selecting
 * all, cancelling collection and loading. Classes carry id lists, a single comic id that may be
 * null, or an index.
 */
package com.selrinia.comic.overseas.main.bookshelf

sealed class BookShelfViewAction{
    object HistoryDel:BookShelfViewAction()
    object UpdateEdit:BookShelfViewAction()
    object CloseEdit:BookShelfViewAction()
    object AllSelect:BookShelfViewAction()
    object CancelCollect:BookShelfViewAction()
    object LoadData:BookShelfViewAction()
    class UpdateHistoryAllList(val historyAllList:List<String>):BookShelfViewAction()
    class UpdateHistorySelectList(val comicId:String?):BookShelfViewAction()
    class UpdateCollectAllList(val collectAllList:List<String>):BookShelfViewAction()
    class UpdateCollectSelectList(val comicId:String?):BookShelfViewAction()
    class ChangeIndex(val index:Int):BookShelfViewAction()
}
