/*
 * Intents the home screen sends: load data, close either dialog, or exit teenager mode.
 */
package com.selrinia.comic.overseas.main.home

sealed class HomeViewAction {
    object LoadData : HomeViewAction()

    object CloseHomeGoodReputationDialog : HomeViewAction()
    object CloseHomeAdDialog : HomeViewAction()

    object ExitTeenager : HomeViewAction()
}
