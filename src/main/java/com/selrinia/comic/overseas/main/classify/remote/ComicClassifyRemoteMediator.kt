/*
 * Keeps a Room table of classified comics for one key and label filled as the list pages. It
 * passes simplePager two callbacks: loadNet supplies a page's modules and insertDB stores them.
 * loadNet first looks for stored rows of that page and calls the API only when none exist. Both
 * methods offset the page by one, so that offset must change in both places together.
 */
package com.selrinia.comic.overseas.main.classify.remote

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.selrinia.comic.base.ext.simplePager
import com.selrinia.comic.base.ext.toJson
import com.selrinia.comic.overseas.bean.Action
import com.selrinia.comic.overseas.bean.Comics
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.di.room.ComicDatabase
import unnamed.ComicApi
import com.selrinia.comic.overseas.main.classify.db.ComicClassifyEntity
import com.blankj.utilcode.util.GsonUtils as JsonUtils

class ComicClassifyRemoteMediator(
    val api: ComicApi,
    val db: ComicDatabase,
    private val key: String,
    private val label: String
) : RemoteMediator<Int, ComicClassifyEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ComicClassifyEntity>
    ): MediatorResult {
        return simplePager(
            loadType,
            state,
            { page, size -> loadNet(page, size) },
            { type, page, list ->
                insertDB(type, page, list)
            }
        )
    }

    private suspend fun insertDB(type: LoadType, page: Int, list: List<ComicsModule>) {
        val dao = db.comicClassifyDao
        // A null action or module item is stored as an empty string rather than skipped.
        list.map { comicsModule ->
            ComicClassifyEntity(
                action = comicsModule.action?.toJson() ?: "",
                mKey = key,
                label = label,
                module_item = comicsModule.moduleItem?.toJson() ?: "",
                page = page + 1
            )
        }.let {
            // On REFRESH the clear and the insert run in one transaction, so readers see the old
            // rows or the new rows, never an empty gap.
            db.withTransaction {
                if (type == LoadType.REFRESH) {
                    dao.clearComicClassify()
                }
                dao.insertComicClassify(it)
            }
        }
    }

    // Serves cached rows for this key, label and page when present, otherwise fetches from the API.
    private suspend fun loadNet(page: Int, pageSize: Int): List<ComicsModule> {
        // All rows for this key and label are read, then narrowed to the page in memory.
        val cached = db.comicClassifyDao.getComicClassifyListKeyAndLabel(key, label).filter { it.page == page + 1 }
        return if (cached.isNotEmpty()) {
            // Whenever cached rows exist for this key, label and page, the call returns the rows
            // stored for that page, ignoring pageSize.
            cached.map {
                ComicsModule(
                    try {
                        JsonUtils.fromJson(it.action, Action::class.java)
                    } catch (e: Exception) {
                        null
                    },
                    try {
                        JsonUtils.fromJson(it.module_item, Comics::class.java)
                    } catch (e: Exception) {
                        null
                    },
                    it.page
                )
            }
        } else {
            // A response with null data yields an empty list, and nothing is cached from it.
            api.classify(page, pageSize, key, label).data ?: ArrayList()
        }
    }
}
