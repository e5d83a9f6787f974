/*
 * Copies each emitted teenager-mode flag into the view model's isOpenTeenager state.
 */
package com.selrinia.comic.overseas.main.mine

import kotlinx.coroutines.flow.FlowCollector

class TeenagerModeCollector(private val viewModel: ComicMineVM) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.viewStates = viewModel.viewStates.copy(isOpenTeenager = value)
        }
}
