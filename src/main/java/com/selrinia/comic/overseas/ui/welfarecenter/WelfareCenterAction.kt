/*
 * Sealed intents handled by WelfareCenterVM.dispatch: load the sign-in list, show or hide the rule
 * dialog, sign in.
 */
package com.selrinia.comic.overseas.ui.welfarecenter

sealed class WelfareCenterAction {

    object SignInListLoad : WelfareCenterAction()

    data class RuleDialogAction(val isShowRuleDialog: Boolean) : WelfareCenterAction()

    object SignIn : WelfareCenterAction()

}
