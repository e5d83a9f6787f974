/*
 * Builds the comic home screen from two API calls, caches it in Room and serves it back from the
 * database. fetchComicHomeList loads the home modules and the reading history, inserts a history
 * module, stores every module as JSON rows and returns the DAO's Flow mapped to HomeItem through
 * the injected mapper. When the network or database step throws, the error is only logged and the
 * Flow of already cached rows is still returned. updateHistory refreshes just the history module
 * JSON in the background and hands the new modules to a callback.
 */
package com.selrinia.comic.overseas.main.home.repository

import androidx.room.withTransaction
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.ext.loge
import com.selrinia.comic.base.ext.toJson
import com.selrinia.comic.overseas.bean.Action
import com.selrinia.comic.overseas.bean.Button
import com.selrinia.comic.overseas.bean.ComicsModule
import com.selrinia.comic.overseas.bean.HomeItem
import com.selrinia.comic.overseas.di.room.ComicDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope as ApplicationScope
import unnamed.ComicApi
import com.selrinia.comic.overseas.main.home.db.ComicHomeDao
import com.selrinia.comic.overseas.main.home.db.HomeItemEntity as ComicHomeEntity
import unnamed.ComicHomeService
import com.selrinia.comic.base.mapper.Mapper

class ComicRepositoryImpl(
    private val api: ComicApi,
    private val database: ComicDatabase,
    private val carBrandEntity2ModelMapper: Mapper<ComicHomeEntity, HomeItem>
) : ComicHomeService {

    override suspend fun fetchComicHomeList(): Flow<List<HomeItem>> {
        val comicHomeDao: ComicHomeDao = database.comicHomeDao
        // Errors from any step up to the transaction are caught below, so a failed refresh still
        // falls through to the cached rows.
        try {
            val comicHome = api.home()
            val historyList = api.historyList(1, 3)
            // A null data field leaves list null, so no history module is added and nothing is
            // inserted.
            val list = comicHome.data?.toMutableList()
            val appName = BaseApp.instance.getString(R.string.home_more)
            val button = Button(
                action = Action(type = 6),
                buttonName = appName
            )
            val historyData = historyList.data
            val modules = ArrayList<ComicsModule>()
            historyData?.forEach {
                modules.add(
                    ComicsModule(
                        action = Action(targetId = it.id, type = 1),
                        moduleItem = it,
                        0
                    )
                )
            }
            // The history module goes after the first module when there is one
            val index = if ((list?.size ?: 0) > 0) 1 else 0
            if (list != null) {
                val historyAppName = BaseApp.instance.getString(R.string.history_list)
                // With three home modules the history module lands at position 1, and with an
                // empty list at position 0.
                list.add(
                    index,
                    HomeItem(
                        button = button,
                        moduleId = 9999,
                        width = 0f,
                        height = 0f,
                        moduleType = 6,
                        moduleList = modules,
                        moduleTitle = historyAppName,
                        page = 0,
                        adSense = null
                    )
                )
            }
            // The entity has no column for adSense, so it is stored inside the button JSON, and a
            // Button is created when the item has none. This also mutates the HomeItem objects
            // themselves. A null moduleType, moduleTitle or page becomes 0, "" or 0.
            val data = list?.map { c ->
                val button2 = c.button ?: Button()
                button2.adSense = c.adSense
                c.button = button2
                ComicHomeEntity(
                    width = c.width,
                    height = c.height,
                    module_id = c.moduleId,
                    module_type = c.moduleType ?: 0,
                    module_title = c.moduleTitle ?: "",
                    module_list = c.moduleList.toJson(),
                    button = c.button.toJson(),
                    page = c.page ?: 0
                )
            }
            // Clear and insert commit together; when data is null the table ends up empty.
            database.withTransaction {
                comicHomeDao.clearComicHome()
                data?.let { comicHomeDao.insertComicHome(it) }
            }
        } catch (e: Exception) {
            e.message?.loge()
        }
        // Each emission of the DAO query is converted row by row into HomeItem.
        return comicHomeDao.getComicHomeList().map { list ->
            list.map { l ->
                val item = carBrandEntity2ModelMapper.map(l)
                item
            }
        }
    }

    override fun updateHistory(callback: ((List<ComicsModule>?) -> Unit)?) {
        // GlobalScope is not tied to the caller's lifecycle, so the request can finish after the
        // caller is gone.
        ApplicationScope.launch {
            flow {
                emit(api.historyList(1, 3))
            }.flowOn(Dispatchers.IO)
                .catch {
                }
                .collect { bean ->
                    val data = bean.data
                    // A null or empty history leaves the database unchanged and reports null.
                    if (data.isNullOrEmpty()) {
                        callback?.invoke(null)
                    } else {
                        val modules = data.map { d ->
                            ComicsModule(
                                action = Action(targetId = d.id, type = 1),
                                moduleItem = d,
                                0
                            )
                        }
                        val comicHomeDao: ComicHomeDao = database.comicHomeDao
                        database.withTransaction {
                            val json = modules.toJson()
                            comicHomeDao.updateComicHomeItem(json)
                        }
                        // flowOn affects only the upstream request, so the callback runs on the
                        // launching scope's dispatcher, not on IO.
                        callback?.invoke(modules)
                    }
                }
        }
    }
}
