/*
 * Acts as the Paging RemoteMediator for the home feed. load hands simplePager a network loader and
 * a database writer, and the paging source then reads the Room rows written here. loadNet calls
 * the home and history endpoints one after the other and splices a built history module into the
 * home list. insertDB turns each HomeItem into a row, storing the module list and button as the
 * JSON that the entity-to-model mapper parses back.
 */
package com.selrinia.comic.overseas.main.home.remote

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.ext.simplePager
import com.selrinia.comic.base.ext.toJson
import com.selrinia.comic.overseas.bean.Action
import com.selrinia.comic.overseas.bean.Button
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.bean.HomeItem
import com.selrinia.comic.overseas.di.room.ComicDatabase
import unnamed.ComicApi
import com.selrinia.comic.overseas.main.home.db.HomeItemEntity as ComicHomeEntity

@OptIn(ExperimentalPagingApi::class)
class ComicHomeRemoteMediator(
    val api: ComicApi,
    val db: ComicDatabase
) : RemoteMediator<Int, ComicHomeEntity>() {

    /**
     * Every row written in one call is tagged with the same page value; the per-item page field is
     * not used.
     */
    private suspend fun insertDB(type: LoadType, page: Int, items: List<HomeItem>) {
        db.comicHomeDao.run {
            val item = items.map {
                ComicHomeEntity(
                    height = it.height,
                    width = it.width,
                    page = page,
                    module_id = it.moduleId,
                    module_type = it.moduleType ?: 0,
                    module_title = it.moduleTitle ?: "",
                    module_list = it.moduleList.toJson(),
                    button = it.button.toJson(),
                )
            }
            // On REFRESH, clearing and inserting run in one transaction, so the old rows are never
            // removed without the new ones being written; other load types only add rows.
            db.withTransaction {
                if (type == LoadType.REFRESH) {
                    clearComicHome()
                }
                item.let { insertComicHome(it) }
            }
        }
    }

    private suspend fun loadNet(): List<HomeItem> {

        // If either request throws, the exception leaves loadNet here and nothing is inserted.
        val home = api.home()
        val history = api.historyList(1, 6)
        val temp = home.data?.toMutableList()

        val button = Button(
            action =
            Action(
                type = 6,
            ),
            buttonName = BaseApp.instance.getString(R.string.home_more)
        )

        val moduleList = mutableListOf<ComicsModule>().apply {
            // Each history entry becomes one module whose action targets that entry's id.
            history.data?.forEach {
                add(
                    ComicsModule(
                        action = Action(
                            type = 1,
                            targetId = it.id
                        ),
                        moduleItem = it,
                        0
                    )
                )
            }
        }

        // the reading history module goes right after the first home module, or alone if there is none
        temp?.add(
            minOf(1, temp?.size ?: 0),
            HomeItem(
                moduleTitle = BaseApp.instance.getString(R.string.history_list),
                moduleId = 9999,
                moduleType = 6,
                button = button,
                moduleList = moduleList,
                height = 0f,
                width = 0f,
                page = 0
            )
        )

        // With three home modules, history is inserted at index 1; with an empty list, at index 0.
        // If home.data is null, nothing is added and an empty list is returned.
        return temp ?: listOf()
    }

    /**
     * The two arguments that simplePager passes to the network loader are ignored, so every fetch
     * requests the same home and history data whatever the page.
     */
    override suspend fun load(loadType: LoadType, state: PagingState<Int, ComicHomeEntity>) =
        simplePager(
            loadType,
            state,
            false,
            loadNet = { _, _ ->
                loadNet()
            },
            insertDbData = { type, page, items ->
                insertDB(type, page, items)
            }
        )
}
