/*
 * Loads the guess list once, when the view model is created, and stores it in viewStates.
 * Collection runs in viewModelScope, so it stops when the view model is cleared.
 */
package com.selrinia.comic.overseas.guess

import androidx.lifecycle.viewModelScope
import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import com.selrinia.comic.overseas.guess.GuessRepository
import com.selrinia.comic.overseas.guess.GuessViewStatus as GuessViewState

@HiltViewModel
class GuessVM @Inject constructor(
    repository: GuessRepository
) : BaseViewModel<GuessViewState>() {

    init {
        viewModelScope.launch {
            repository.fetchGuessList().collect {
                // A null emission becomes an empty list, so null never reaches the state from
                // here.
                viewStates = viewStates.copy(it?.toMutableList() ?: arrayListOf())
            }
        }
    }
}
