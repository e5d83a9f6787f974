/*
 * Supplies the guess comic list as a flow that load builds around api.guess. Errors are caught
 * here and shown as a toast, so collectors see the flow end without an exception.
 */
package com.selrinia.comic.overseas.guess

import com.selrinia.comic.base.ext.load
import com.selrinia.comic.overseas.bean.ComicsModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import unnamed.ComicApi
import com.selrinia.comic.overseas.guess.GuessRepository
import unnamed.ToastUtils as ToastUtil

class GuessRepositoryImpl(
    private val api: ComicApi
): GuessRepository {
    override fun fetchGuessList(): Flow<List<ComicsModule>?> {
        return load { api.guess() }.catch { e->
            ToastUtil.showToast(e.message)
        }
    }
}
