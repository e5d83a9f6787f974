package com.selrinia.comic.base.di.result

sealed class PageState {

    object Loading : PageState()

    /**
     * isEmpty marks a successful load that returned no data.
     */
    data class Success(
        val isEmpty: Boolean = false
    ) : PageState()

    object Error : PageState()

}
