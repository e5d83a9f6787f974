/*
 * The home screen's five load states are singletons, so a when over them can be exhaustive.
 */
package com.selrinia.comic.overseas.main.home

sealed class HomeUiState {
    object Idle : HomeUiState()

    object Loading : HomeUiState()

    object Empty : HomeUiState()

    object Error : HomeUiState()

    object Success : HomeUiState()

}
