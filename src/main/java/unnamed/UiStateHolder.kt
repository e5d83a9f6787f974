package unnamed

import com.selrinia.comic.base.mvi.UiEvent
import com.selrinia.comic.base.mvi.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * An MVI container: the screen state as a StateFlow, one-off events as a Flow.
 */
interface UiStateHolder<STATE : UiState, SINGLE_EVENT : UiEvent> {
    val uiStateFlow: StateFlow<STATE>
    val singleEventFlow: Flow<SINGLE_EVENT>
    fun sendEvent(event: SINGLE_EVENT)
    fun updateState(action: STATE.() -> STATE)
}
