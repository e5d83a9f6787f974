/*
 * Holds screen state in a StateFlow and one-off events in a SharedFlow. State changes go through
 * updateState as transforms of the current value. Events are emitted from coroutines launched in
 * the parent scope, so sendEvent never suspends its caller.
 */
package com.selrinia.comic.base.mvi.internal

import com.selrinia.comic.base.mvi.UiEvent
import com.selrinia.comic.base.mvi.UiState
import unnamed.UiStateHolder
import kotlinx.coroutines.flow.Flow as ViewEventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class RealContainer<STATE : UiState, SINGLE_EVENT : UiEvent>(
    initialState: STATE,
    private val parentScope: CoroutineScope
) : UiStateHolder<STATE, SINGLE_EVENT> {
    private val stateFlow = MutableStateFlow(value = initialState)
    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the event, and
     * an event sent with no subscribers is dropped.
     */
    private val eventFlow = MutableSharedFlow<SINGLE_EVENT>()
    override val uiStateFlow: StateFlow<STATE>
        get() = this.stateFlow
    override val singleEventFlow: ViewEventFlow<SINGLE_EVENT>
        get() = this.eventFlow

    override fun sendEvent(event: SINGLE_EVENT) {
        parentScope.launch {
            eventFlow.emit(event)
        }

    }

    override fun updateState(action: STATE.() -> STATE) {
        this.stateFlow.update {
            action(this.stateFlow.value)
        }
    }
}
