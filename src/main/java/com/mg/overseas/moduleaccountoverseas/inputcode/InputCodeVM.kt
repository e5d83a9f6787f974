/*
 * Drives the verification-code screen: it holds an InputCodeViewState, runs a resend cooldown on a
 * java.util.Timer and checks the code once five characters are entered. The view sends
 * InputCodeViewAction values to dispatch, which copies the state or calls sendCode or updateCode.
 * Both network calls go through viewModelLoad; after sending, the countdown restarts, and after
 * checking, the screen routes to registration or password reset by activityType. The timer starts
 * in init and is cancelled in onCleared.
 */
package com.mg.overseas.moduleaccountoverseas.inputcode

import com.selrinia.comic.base.vm.BaseViewModel
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter as ARouterNavigator
import dagger.hilt.android.lifecycle.HiltViewModel as InjectableViewModel
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeViewStates as InputCodeViewState
import com.mg.overseas.moduleaccountoverseas.net.LoginService as UserApi

@InjectableViewModel
class InputCodeVM @Inject constructor(private val api: UserApi) :
    BaseViewModel<InputCodeViewState>() {

    /**
     * Holds the countdown timer; startTime cancels the old one before replacing it, so one task
     * ticks at a time.
     */
    var timer: Timer? = null

    init {
        // The cooldown starts when the VM is created, so sendCode ignores requests for the first
        // 60 seconds.
        startTime()
    }

    private fun sendCode() {
        // Resends are ignored while the cooldown is above zero; at time 12 the action returns
        // here.
        if (viewStates.time > 0) {
            return
        }
        viewModelLoad({
            api.sendEmail(viewStates.email)
        }, {
            // The second block given to viewModelLoad restarts the 60-second cooldown.
            startTime()
        })
    }

    // Resend cooldown: starts at 60 and counts down once per second
    private fun startTime() {
        // Cancelling first keeps two tasks from both decrementing time.
        timer?.cancel()
        viewStates = viewStates.copy(time = 60)
        timer = Timer()
        // The first tick comes after 1000 ms, then one every 1000 ms, so time goes 60, 59 and
        // reaches 0 after about 60 seconds.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                this@InputCodeVM.viewStates = viewStates.copy(time = viewStates.time - 1)
                if (viewStates.time <= 0) {
                    // cancel stops this task, and timer?.cancel also ends the Timer's thread.
                    cancel()
                    timer?.cancel()
                }
            }
        }, 1000, 1000)
    }

    private fun updateActivityType(activityType: Int) {
        viewStates = viewStates.copy(activityType = activityType)
    }

    private fun updateCode(code: String) {
        viewStates = viewStates.copy(code = code)
        // Verify as soon as the full code has been entered
        if (code.length == 5) {
            // Uses the email stored by UpdateEmail together with the code just saved.
            viewModelLoad({
                api.check(viewStates.email, viewStates.code)
            }, {
                // Type 0 goes to register and type 1 to reset_password, both with email and code
                // as extras; any other type navigates nowhere.
                if (viewStates.activityType == 0) {
                    ARouterNavigator.getInstance().build("/account/register")
                        .withString("email", viewStates.email)
                        .withString("code", viewStates.code).navigation()
                } else if (viewStates.activityType == 1) {
                    ARouterNavigator.getInstance().build("/account/reset_password")
                        .withString("email", viewStates.email)
                        .withString("code", viewStates.code).navigation()
                }
            })
        }
    }

    fun dispatch(action: InputCodeViewAction) {
        when (action) {
            is InputCodeViewAction.UpdateEmail -> {
                viewStates = viewStates.copy(email = action.email)
            }
            is InputCodeViewAction.SendCodeAction -> {
                sendCode()
            }
            is InputCodeViewAction.UpdateCode -> {
                updateCode(action.code)
            }
            is InputCodeViewAction.UpdateActivityType -> {
                updateActivityType(action.activityType)
            }
        }
    }

    override fun onCleared() {
        // Stops the countdown thread before the VM is cleared.
        timer?.cancel()
        super.onCleared()
    }
}
