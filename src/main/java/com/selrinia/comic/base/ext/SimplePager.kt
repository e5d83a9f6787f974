/*
 * Helpers that run one load step of a Paging RemoteMediator. Each picks a page number from the
 * load type and the last loaded item, fetches that page through the caller's network lambda,
 * passes the result to the caller's database insert lambda, and reports whether paging has ended.
 * Prepend is never loaded. The second overload can also end paging through its loadMore flag.
 */
package com.selrinia.comic.base.ext

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult

import com.selrinia.comic.base.BaseApp

import unnamed.NetworkUtils
import unnamed.showToast

suspend fun <T : List<*>, E : PagerEntity> simplePager(
    loadType: LoadType,
    state: PagingState<Int, E>,
    loadNet: suspend (page: Int, size: Int) -> T,
    insertDbData: suspend (type: LoadType, page: Int, data: T) -> Unit
): MediatorResult {
    return try {
        val nextPage = when (loadType) {
            LoadType.REFRESH -> {
                null
            }
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                // With nothing loaded yet, append stops at once and reports the end of pagination.
                state.lastItemOrNull() ?: return MediatorResult.Success(endOfPaginationReached = true)
                state.lastItemOrNull()?.page
            }
        }
        // When offline, this shows a toast and returns success with the end reached, rather than
        // an error.
        if (NetworkUtils.checkNet(BaseApp.instance).not()) {
            showToast("无网络")
            return MediatorResult.Success(endOfPaginationReached = true)
        }

        // Refresh gives null, so it starts at page 1. An append after an item whose page is 3
        // requests page 3, using the configured page size.
        val currentPage = nextPage ?: 1
        val data = loadNet(currentPage, state.config.pageSize)
        insertDbData(loadType, currentPage, data)
        MediatorResult.Success(endOfPaginationReached = data.isEmpty())

    } catch (e: Exception) {
        e.printStackTrace()
        // Any exception from the lambdas or the network check becomes MediatorResult.Error.
        MediatorResult.Error(e)
    }
}

suspend fun <T : List<*>, E : PagerEntity> simplePager(
    loadType: LoadType,
    state: PagingState<Int, E>,
    loadMore: Boolean,
    loadNet: suspend (page: Int, size: Int) -> T,
    insertDbData: suspend (type: LoadType, page: Int, data: T) -> Unit
): MediatorResult {
    return try {
        val nextPage = when (loadType) {
            LoadType.REFRESH -> {
                null
            }
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                state.lastItemOrNull() ?: return MediatorResult.Success(endOfPaginationReached = true)
                state.lastItemOrNull()?.page
            }
        }
        if (NetworkUtils.checkNet(BaseApp.instance).not()) {
            showToast("无网络")
            return MediatorResult.Success(endOfPaginationReached = true)
        }

        val currentPage = nextPage ?: 1
        val data = loadNet(currentPage, state.config.pageSize)
        insertDbData(loadType, currentPage, data)
        // Pagination ends on an empty page, or whenever loadMore is false, even if data came back.
        MediatorResult.Success(endOfPaginationReached = (data.isEmpty() || loadMore.not()))

    } catch (e: Exception) {
        e.printStackTrace()
        MediatorResult.Error(e)
    }
}
