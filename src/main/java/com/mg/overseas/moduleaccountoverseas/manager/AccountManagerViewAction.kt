/*
 * Three stateless actions, each handled by one branch of AccountManagerVM.dispatch.
 */
package com.mg.overseas.moduleaccountoverseas.manager

sealed class AccountManagerViewAction {
    object LogoutAction : AccountManagerViewAction()
    object SendEmailAction : AccountManagerViewAction()
    object CancellationAction : AccountManagerViewAction()
}
