/*
 * Lazy factories for view model state: one builds a container bound to viewModelScope, the other a
 * MutableStateFlow that is created on first use.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrinia.comic.base.mvi.UiEvent
import com.selrinia.comic.base.mvi.UiState

fun <STATE : UiState> ViewModel.containers(initialState: STATE): LazyValue<MviContainer<STATE, UiEvent>> =
    unnamed.StateContainer<STATE, UiEvent>(initialState, viewModelScope)


fun <STATE> uiStateFlows(initialState: STATE): LazyValue<StateFlowValue<STATE>> =
    object : LazyValue<StateFlowValue<STATE>> {
        @Suppress("ObjectPropertyName")
        private var _value: StateFlowValue<STATE>? = null

        override val value: StateFlowValue<STATE>
            get() = _value ?: MutableStateFlow(initialState).also { _value = it }

        override fun isInitialized() = _value != null
    }
