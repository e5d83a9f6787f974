package com.selrinia.comic.base.di.result

/**
 * The load state a view model reports to its screen (view events): nothing yet, loading, loaded or failed.
 */
sealed class PageState {

    /**
     * Nothing is loading and nothing is to be shown: a loading dialog stays hidden.
     */
    class Idle : PageState()

    /**
     * isRefresh marks a reload the user started, shown by the pull-to-refresh indicator.
     */
    data class Loading(val isRefresh: Boolean = false) : PageState()

    /**
     * isEmpty marks a successful load that returned no data.
     */
    data class Success(
        val isEmpty: Boolean = false
    ) : PageState()

    object Error : PageState()

}
