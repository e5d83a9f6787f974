package com.selrinia.comic.base.vm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.selrinia.comic.base.di.result.BasicBean
import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.base.ext.load
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens' view models, written from its callers (the base library's copy is not in the tree).
 *
 * [viewStates] is the screen state S, held as Compose state so the screen recomposes when it is replaced; it
 * starts as S built with its defaults (every state class has defaults for all its fields).
 * [viewEvents] carries the page states a screen follows (loading dialog, empty page, refresh requests), each one
 * delivered once (a screen following them starts again from the last one, see [PageStates]); the view models send
 * into it through [pageStateChannel].
 */
abstract class BaseViewModel<S : Any> : ViewModel() {

    var viewStates: S by mutableStateOf(initialState())

    // a screen that is gone no longer takes them: the oldest are dropped rather than holding up the loads
    private val pageStates = Channel<PageState>(64, BufferOverflow.DROP_OLDEST)

    val viewEvents = PageStates()

    /**
     * The flow of [viewEvents]: each page state sent is handed to one collector, once (screens that act on an
     * event, such as a refresh on Success, collect it so). A screen that follows the page state collects it with
     * [collectAsState], which starts from the last page state handed out: a screen made again after its load (a
     * pager's page composed anew when it is attached again) would otherwise stay at its start value.
     */
    inner class PageStates : Flow<PageState> {
        private var last: PageState? = null

        override suspend fun collect(collector: FlowCollector<PageState>) =
            pageStates.receiveAsFlow().collect { last = it; collector.emit(it) }

        @Composable
        fun collectAsState(initial: PageState): State<PageState> = (this as Flow<PageState>).collectAsState(last ?: initial)
    }

    /**
     * The channel behind [viewEvents].
     */
    protected fun pageStateChannel(): Channel<PageState> = pageStates

    /**
     * Runs [request] in the view model's scope. With [isLoading] the screen follows it on [viewEvents]: Loading,
     * then Success (isEmpty for an empty list) or Error. A server code other than 200 shows its message (see
     * `load`), calls [onError] with the code and not [onSuccess].
     */
    fun <T> viewModelLoad(
        request: suspend () -> BasicBean<T>?,
        isLoading: Boolean = true,
        onError: (String?) -> Unit = {},
        onSuccess: (T?) -> Unit
    ) {
        load<T?, BasicBean<T?>>(
            {
                @Suppress("UNCHECKED_CAST")
                request() as BasicBean<T?>
            },
            { if (isLoading) pageStates.send(it) },
            { onSuccess(it) },
            { onError(it) },
            isShowDialog = isLoading
        )
    }

    /**
     * [viewModelLoad] with the loading states shown and errors left to the message `load` shows.
     */
    fun <T> viewModelLoad(request: suspend () -> BasicBean<T>?, onSuccess: (T?) -> Unit) =
        viewModelLoad(request, true, {}, onSuccess)

    /**
     * [request] in the caller's coroutine for a result the screen does not follow: no page state goes to
     * [viewEvents] ([isLoading] is taken in viewModelLoad's form and shows nothing here). A server code other
     * than 200 shows its message and calls [onError] with the code.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun <T> viewModelLoadNoViewEvents(
        request: suspend () -> BasicBean<T>?,
        isLoading: Boolean = false,
        onError: suspend (String?) -> Unit = {},
        onSuccess: suspend (T?) -> Unit
    ) {
        load<T?, BasicBean<T?>>(
            {
                @Suppress("UNCHECKED_CAST")
                request() as BasicBean<T?>
            },
            { onSuccess(it) },
            { onError(it) }
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun initialState(): S {
        var type = javaClass.genericSuperclass
        var cls: Class<*> = javaClass
        while (!(type is ParameterizedType && type.rawType == BaseViewModel::class.java)) {
            cls = cls.superclass
            type = cls.genericSuperclass
        }
        return ((type as ParameterizedType).actualTypeArguments[0] as Class<S>).getDeclaredConstructor().newInstance()
    }
}
