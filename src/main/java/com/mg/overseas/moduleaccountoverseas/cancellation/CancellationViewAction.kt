/*
 * The two user intents that CancellationVM.dispatch handles on the cancellation screen: toggling
 * agreement and confirming.
 */
package com.mg.overseas.moduleaccountoverseas.cancellation

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class CancellationViewAction {

    object ToggleAgreementAction : CancellationViewAction()
    object ConfirmAction : CancellationViewAction()
}
