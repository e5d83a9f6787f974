/*
 * View model for the sign-in list, the sign-in call and the rule dialog; dispatch routes each
 * action to an API call run through viewModelLoad, whose callback copies results into viewStates.
 * Signing in takes its id from an already loaded signInList and reloads the list afterwards. Rule
 * text is fetched at most once a cached value exists.
 */
package com.selrinia.comic.overseas.ui.welfarecenter

import com.selrinia.comic.base.vm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import unnamed.ComicApi
import unnamed.WelfareCenterStates
import javax.inject.Inject

@HiltViewModel
class WelfareCenterVM @Inject constructor(
    val api: ComicApi,
) : BaseViewModel<WelfareCenterStates>() {

    private fun signInList() {
        viewModelLoad({ api.signInList() }, {
            viewStates = viewStates.copy(signInList = it)
        })
    }

    private fun signIn() {
        // With no list loaded yet, sign-in does nothing.
        viewStates.signInList?.let {
            viewModelLoad({ api.signIn(it.signInId) }, {
                // The list is reloaded from the API after sign-in rather than edited locally.
                dispatch(WelfareCenterAction.SignInListLoad)
            })
        }
    }

    fun dispatch(action: WelfareCenterAction) {
        when (action) {
            is WelfareCenterAction.SignInListLoad -> signInList()
            is WelfareCenterAction.SignIn -> signIn()
            is WelfareCenterAction.RuleDialogAction -> {
                // The fetch runs only when showing and no text is cached; the visible flag is set
                // inside the load callback.
                if (viewStates.signInRulesText == null && action.isShowRuleDialog) {
                    viewModelLoad({ api.signRule() }, {
                        viewStates = 
                            viewStates.copy(
                                signInRulesText = it,
                                isShowRuleDialog = true
                            )
                        
                    })
                } else {
                    // Hiding, or showing with cached text, only changes the flag.
                    viewStates = viewStates.copy(isShowRuleDialog = action.isShowRuleDialog)
                }
            }
        }
    }

}
