package com.selrinia.comic.base.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.selrinia.comic.base.di.result.BasicBean
import com.selrinia.comic.base.di.result.PageState
import com.selrinia.comic.base.ext.load
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens' view models, written from its callers (the base library's copy is not in the tree).
 *
 * [viewStates] is the screen state S, held as Compose state so the screen recomposes when it is replaced; it
 * starts as S built with its defaults (every state class is a data class whose fields all have defaults).
 * [viewEvents] is the load state a screen's loading dialog follows; it starts Idle.
 */
abstract class BaseViewModel<S : Any> : ViewModel() {

    var viewStates: S by mutableStateOf(initialState())

    private val events = MutableStateFlow<PageState>(PageState.Idle())

    val viewEvents: StateFlow<PageState> = events

    /**
     * Runs [request] in the view model's scope with the loading dialog: Loading, then Success or Error on
     * [viewEvents]. A server code other than 200 shows its message and does not call [onSuccess].
     */
    fun <T> viewModelLoad(request: suspend () -> BasicBean<T>?, onSuccess: (T?) -> Unit) {
        load<T?, BasicBean<T?>>(
            { request() as BasicBean<T?> },
            { events.value = it },
            { onSuccess(it) },
            {},
            isShowDialog = true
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
