/*
 * Runs suspend API calls that return a BasicBean through a Kotlin flow. A non-200 errorCode is
 * turned into an exception, with errorMsg toasted unless the code is in filterCodeList, and
 * otherwise data goes to onSuccess. The ViewModel variant also reports loading, success and error
 * states, the second variant only calls back, and the third returns an unchecked Flow.
 */
package com.selrinia.comic.base.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrinia.comic.base.di.result.BasicBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.selrinia.comic.base.di.result.PageState as LoadingState
import com.selrinia.comic.base.di.result.PageState.Error
import com.selrinia.comic.base.di.result.PageState.Success as Loaded
import com.selrinia.comic.base.di.result.PageState.Loading as LoadingRefreshEvent
import com.selrinia.comic.base.di.result.HttpResult as Result2
import unnamed.ToastUtils

/** 这个集合中的code不提示errorMsg
 * 其他非200的code会提示errorMsg
 */
val filterCodeList = intArrayOf(0, 100000, 100001, 100006, 10106, 20000)

/**
 * The Loading event is sent only when isShowDialog is true, but a Loaded or Error event always
 * follows.
 */
fun <T, R : BasicBean<T>> ViewModel.load(
    loadApi: suspend () -> R,
    onLoadEvent: suspend (LoadingState) -> Unit,
    onSuccess: suspend (T) -> Unit,
    onError: suspend (String?) -> Unit,
    isShowDialog: Boolean = false
) {
    viewModelScope.launch {
        flow {
            if (isShowDialog) {
                onLoadEvent(LoadingRefreshEvent())
            }
            emit(loadApi())
        }.map {
            if (it.errorCode != 200) {
                //非200则throw异常 交给catch处理
                if (it.errorCode !in filterCodeList) {
                    ToastUtils.showToast(it.errorMsg)
                }
                // The exception message is the numeric code, so a 500 reply reaches onError as
                // "500", not its errorMsg.
                throw Exception(
                    it.errorCode.toString()
                )
            }
            //errorCode为200时代表无异常 直接返回data
            Result2.Success(it.data)
        }.onEach {
            try {
                // A data value that is an empty list gives Loaded(isEmpty = true), and any other
                // value, including a non-list, gives plain Loaded.
                if (it.result is List<*> && (it.result as List<*>).isEmpty()) {
                    onLoadEvent(Loaded(isEmpty = true))
                } else {
                    onLoadEvent(Loaded())
                }
            } catch (e:Exception) {
                onLoadEvent(Loaded())
            }
            onSuccess(it.result as T)
        }.catch {
            // Because catch sits after onEach, an exception thrown by onSuccess is also logged and
            // passed to onError.
            it.message?.loge()
            onError(it.message)
            onLoadEvent(Error)
        }.collect()
    }
}
/**
 * 不通知加载状态，仅回调onSuccess/onError
 */
suspend fun <T, R : BasicBean<T>> load(
    loadApi: suspend () -> R,
    onSuccess: suspend (T) -> Unit,
    onError: suspend (String?) -> Unit
) {

        // The flow is collected in the caller's coroutine and context, with no dispatcher switch.
        flow {
            emit(loadApi())
        }.map {
            if (it.errorCode != 200) {
                //非200则throw异常 交给catch处理
                if (it.errorCode !in filterCodeList) {
                    ToastUtils.showToast(it.errorMsg)
                }
                throw Exception(
                    it.errorCode.toString()
                )
            }
            //errorCode为200时代表无异常 直接返回data
            Result2.Success(it.data)
        }.onEach {
            onSuccess(it.result as T)
        }.catch {
            it.message?.loge()
            onError(it.message)
        }.collect()
    }

fun <T, R : BasicBean<T>> load(
    loadApi: suspend () -> R,

) : Flow<T> {
    //不校验errorCode 直接返回data
    return flow {
        // No errorCode check or catch is applied, so a failure from loadApi reaches whoever
        // collects the flow.
        emit(loadApi().data as T)
    }.flowOn(Dispatchers.IO)
}
