/*
 * Keeps cached ad loaders in insertion order and prunes entries that are unready or older than
 * outTime milliseconds each time the cache is counted or fetched. Every public method locks on the
 * instance, so pruning and access do not interleave. get returns the oldest surviving entry but
 * leaves it in the list, so the caller removes it separately.
 */
package com.netease.ad.cache

import com.selrinia.comic.base.ext.logi
import com.netease.ad.loader.AdLoader
import unnamed.AdRequest as AdModel

class ListAdCache(val outTime: Long) : IAdCache {

    var cacheList: MutableList<AdCacheData> = mutableListOf()

    // Drops entries whose loader is no longer ready or that are older than outTime.
    private fun checkOutTime() {
        val iterator = cacheList.iterator()
        while (iterator.hasNext()) {
            val data = iterator.next()
            val unReady = !data.adLoader.isReady()
            // With outTime 30000, an entry created 30001 ms ago is dropped, while one exactly
            // 30000 ms old stays.
            val timeOut = System.currentTimeMillis() - data.createTime > outTime
            if (unReady || timeOut) {
                iterator.remove()
                logi(
                    "${data.adLoader.adModel.adType} remove from cache: unReady=${unReady},outTime=$timeOut",
                    "AdWrapper"
                )
            }
        }
    }

    @Synchronized
    override fun add(adLoader: AdCacheData) {
        cacheList.add(adLoader)
    }

    @Synchronized
    override fun count(): Int {
        checkOutTime()
        return cacheList.size
    }

    @Synchronized
    override fun get(): AdCacheData? {
        checkOutTime()
        return if (cacheList.isNotEmpty()) cacheList[0] else null
    }

    @Synchronized
    override fun release() {
        cacheList.forEach {
            it.adLoader.release()
        }
        cacheList.clear()
    }

    @Synchronized
    override fun remove(adLoader: AdCacheData) {
        cacheList.remove(adLoader)
    }

    @Synchronized
    override fun remove(adLoader: AdLoader<AdModel>) {
        // The labelled run lets the forEach stop right after the first identity match, so the loop
        // does not go on over the list it just changed.
        kotlin.run breakLoop@{
            cacheList.forEach {
                if (it.adLoader === adLoader) {
                    cacheList.remove(it)
                    return@breakLoop
                }
            }
        }
    }
}
