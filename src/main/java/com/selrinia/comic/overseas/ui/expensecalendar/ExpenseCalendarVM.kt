/*
 * When dispatch gets LoadRecords, it fetches records of that type from the API. It then sends a
 * page state on the page state channel and copies the result into the view state.
 */
package com.selrinia.comic.overseas.ui.expensecalendar

import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.ComicApi
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarStates as ExpenseCalendarState
import com.selrinia.comic.base.di.result.PageState
import javax.inject.Inject

@HiltViewModel
class ExpenseCalendarVM @Inject constructor(private var api: ComicApi) :
    BaseViewModel<ExpenseCalendarState>() {

    fun dispatch(action: ExpenseCalendarAction) {
        when (action) {
            is ExpenseCalendarAction.LoadRecords -> {
                viewModelLoad({ api.recordGet(action.type) }) {
                    // The flag is true only for a non-null empty list. For example, size 0 gives
                    // true, while null or size 3 gives false.
                    pageStateChannel().trySend(PageState.Success(it != null && it.size == 0))
                    viewStates = viewStates.copy(it)
                }
            }

        }
    }
}
