/*
 * Robolectric tests that build the account view models directly, send them actions in the order
 * the screens would, and check three kinds of result. These are the PageState each view model
 * sends, the account state read through IAccountApi and DataStore, and the Intent of the next
 * activity started. Before every test, startApp starts the test app and its server, builds a
 * LoginService over the base network module's client plus userHeaders, and logs out. Codes the
 * server mailed are read back with lastCode. The helpers collect viewEvents on the main looper, so
 * every check idles that looper before it reads.
 */
package com.mg.overseas.moduleaccountoverseas

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationVM
import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationViewAction
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeAct
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeVM
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeViewAction
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailAct
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailVM
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailViewAction
import com.mg.overseas.moduleaccountoverseas.login.LoginAct
import com.mg.overseas.moduleaccountoverseas.login.LoginVM
import com.mg.overseas.moduleaccountoverseas.login.LoginViewAction
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerVM
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerViewAction
import com.mg.overseas.moduleaccountoverseas.net.LoginService
import com.mg.overseas.moduleaccountoverseas.net.NetworkModule
import com.mg.overseas.moduleaccountoverseas.register.RegisterVM
import com.mg.overseas.moduleaccountoverseas.register.RegisterViewAction
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordAct
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordVM
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordViewAction
import com.mg.overseas.moduleaccountoverseas.util.AccountDataStoreUtils
import com.mg.overseas.moduleres.R
import com.netease.moduleadvertiseapi.ad.IAnalysisApi
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.base.di.result.PageState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.selrinia.comic.base.util.DataStoreUtils
import com.selrinia.comic.base.vm.BaseViewModel
import com.selrinia.click
import com.selrinia.nodes
import com.selrinia.onScreens
import com.selrinia.signUp
import com.selrinia.startTestApp
import com.selrinia.stubserver.ComicServer
import com.selrinia.waitFor
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The account jobs through the view models, driven as the account screens drive them, against the backend
 * stand-in; the screens' next screen is read from the activity ARouter starts.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Returned by startTestApp; the tests ask it for the last code it mailed to an address.
     */
    private lateinit var server: ComicServer
    private lateinit var api: LoginService
    /**
     * Getters rather than stored values, so each use looks up the application and the IAccountApi
     * again at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val account get() = ARouter.getInstance().navigation(IAccountApi::class.java)

    /** The UserId and Token headers, as the app's IBaseApi (BaseApiImpl, not yet in the build) adds them. */
    private val userHeaders = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder()
            .header("UserId", account.userId().orEmpty()).header("Token", account.userToken().orEmpty()).build())
    }

    /**
     * Runs before every test, so each test gets a new server and client and begins logged out.
     */
    @Before
    fun startApp() {
        // Called before any ARouter lookup in this method.
        server = startTestApp(app)
        // analytics starts with the app (the login event and user id go to it)
        ARouter.getInstance().navigation(IAnalysisApi::class.java)
        // userHeaders is added on top of the module's own client, and it reads the user id and
        // token as each request is made. A login or logout between two calls therefore changes
        // what the next call sends.
        val module = BaseNetworkModule()
        val client = module.provideOkHttpClient().newBuilder().addInterceptor(userHeaders).build()
        api = NetworkModule().provideApiService(module.provideRetrofit(client, module.provideConverterFactory(), module.provideBaseUrl()))
        // Clears any session an earlier test left behind; every test assumes a logged-out start.
        account.logout()
    }

    /**
     * The counter keeps two addresses made in the same nanosecond apart, so no test registers an
     * e-mail twice by accident.
     */
    private var n = 0
    private fun newEmail() = "reader${System.nanoTime()}${n++}@mail.test"

    /** A registered account, logged in through the login screen's view model. */
    private fun loggedIn(): String = newEmail().also { signUp(it) }

    /** Waits for the view model's load to end and gives the last page state it sent. */
    private fun BaseViewModel<*>.settle(): PageState = watch { seen ->
        waitFor { seen.lastOrNull().let { it != null && it !is PageState.Loading } }
        // waitFor polls the live list until its last state is something other than Loading. For
        // example, [Loading, Success] settles to Success, while an empty list keeps waiting.
        seen.last()
    }

    /** Whether the view model has sent no page state (no load started). */
    private fun BaseViewModel<*>.sentNothing(): Boolean = watch { it.isEmpty() }

    /** Collects the page states the view model sends, as the screen does, while [look] runs. */
    private fun <R> BaseViewModel<*>.watch(look: (List<PageState>) -> R): R {
        // Filled by the collector below while look runs; look reads this same list.
        val seen = mutableListOf<PageState>()
        // Collected in the view model's own scope, as a screen would; the job stays active until
        // look returns, so settle can keep waiting on new states.
        val job = viewModelScope.launch { viewEvents.collect { seen += it } }
        // Idling the main looper lets the collector start and delivers states already sent before
        // look reads the list.
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling after look returns keeps collectors from piling up when the same view model
        // is watched again.
        return look(seen).also { job.cancel() }
    }

    /** The text of the last toast (blankj's toast shows it in its own view), once the main looper has shown it. */
    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        // The text is read from the message TextView inside the toast's view, not from the toast
        // itself.
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Takes the intent off Robolectric's queue, so each call returns the next started activity;
     * peekNextStartedActivity leaves the queue as it is.
     */
    private fun nextScreen(): Intent = shadowOf(app).nextStartedActivity

    /**
     * The password is arbitrary; only the error code is kept, which is 400 once the account no
     * longer exists.
     */
    private fun loginCode(email: String) = runBlocking { api.login(email, "whatever1") }!!.errorCode

    @Test
    fun logInWithTheRightPasswordOnly() {
        val email = newEmail()
        // Registers straight through the API, so only the login view model is exercised here.
        runBlocking { api.register(email, "", "secret123", "secret123") }
        val vm = LoginVM(api)
        vm.dispatch(LoginViewAction.UpdateAccount(email))
        vm.dispatch(LoginViewAction.UpdatePassword("secret124"))
        // The first attempt uses a password one character off, which must give Error, no login and
        // the server's message as a toast.
        vm.dispatch(LoginViewAction.Login)
        assertEquals(PageState.Error, vm.settle())
        assertFalse(account.isLogin())
        assertEquals("Wrong e-mail or password", toast())

        // The same view model is reused: changing only the password and logging in again must
        // succeed, so a failed attempt leaves the form usable.
        vm.dispatch(LoginViewAction.UpdatePassword("secret123"))
        vm.dispatch(LoginViewAction.Login)
        assertEquals(PageState.Success(), vm.settle())
        // the user is stored; its id and token go to DataStore for the request headers
        val user = account.getUserInfo()!!
        assertEquals(email, user.email)
        assertEquals(user.userId, account.userId())
        assertEquals(user.token, DataStoreUtils.readStringData("Token"))
        assertTrue(user.token!!.isNotEmpty())
    }

    @Test
    fun registerAfterTheMailedCodeIsChecked() {
        val email = newEmail()
        // input e-mail sends the code and opens input code
        val emailVm = InputEmailVM(api)
        // The activity type travels in the intent to the code screen; register mode makes the code
        // screen open RegisterAct next, not ResetPasswordAct.
        emailVm.dispatch(InputEmailViewAction.UpdateActivityType(AccountConstant.ACTIVITY_TYPE_REGISTER))
        emailVm.dispatch(InputEmailViewAction.UpdateAccount(email))
        emailVm.dispatch(InputEmailViewAction.SendCode)
        assertEquals(PageState.Success(), emailVm.settle())
        // Consumes the intent, so the later peek sees only activities started after this point.
        val toCode = nextScreen()
        assertEquals(InputCodeAct::class.java.name, toCode.component!!.className)
        assertEquals(email, toCode.getStringExtra("email"))
        // the code screen opens ready for the code, with no loading dialog over it
        onScreens { start ->
            start(toCode).nodes()
            // Once the code screen's nodes are drawn, no dialog may be showing.
            assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        }

        // a wrong code opens nothing; the mailed one opens the register screen with the code
        val codeVm = InputCodeVM(api)
        // Stops the view model's timer before any action is sent; the safe call covers a null
        // timer.
        codeVm.timer?.cancel()
        codeVm.dispatch(InputCodeViewAction.UpdateActivityType(toCode.getIntExtra("activity_type", -1)))
        codeVm.dispatch(InputCodeViewAction.UpdateEmail(email))
        val code = server.lastCode(email)
        // Picks a wrong code that cannot equal the mailed one: 11111 if the mailed code is 00000,
        // otherwise 00000.
        codeVm.dispatch(InputCodeViewAction.UpdateCode(if (code == "00000") "11111" else "00000"))
        assertEquals(PageState.Error, codeVm.settle())
        // Only a peek, because the queue must still be empty after the wrong code.
        assertNull(shadowOf(app).peekNextStartedActivity())
        codeVm.dispatch(InputCodeViewAction.UpdateCode(code))
        // The state is not checked here; the started RegisterAct below shows that the code was
        // accepted.
        codeVm.settle()
        val toRegister = nextScreen()
        assertEquals("com.mg.overseas.moduleaccountoverseas.register.RegisterAct", toRegister.component!!.className)
        assertEquals(code, toRegister.getStringExtra("code"))

        val vm = RegisterVM(api)
        // The e-mail and code come only from the intent extras, as RegisterAct receives them.
        vm.dispatch(RegisterViewAction.UpdateEmail(toRegister.getStringExtra("email")!!))
        vm.dispatch(RegisterViewAction.UpdateCode(toRegister.getStringExtra("code")!!))
        vm.dispatch(RegisterViewAction.UpdatePassword1("newpass99"))
        vm.dispatch(RegisterViewAction.UpdatePassword2("newpass99"))
        // Without the ticked agreement, registering is refused; see the password test.
        vm.dispatch(RegisterViewAction.ToggleAgreementAction)
        vm.dispatch(RegisterViewAction.RegisterAction)
        assertEquals(PageState.Success(), vm.settle())
        assertEquals(email, account.getUserInfo()!!.email)
        // the code was used up; the account exists with that password
        assertEquals(200, runBlocking { api.login(email, "newpass99") }!!.errorCode)
    }

    @Test
    fun resetThePasswordFromTheAccountManager() {
        val email = loggedIn()
        val manager = AccountManagerVM(api)
        // Waits until the manager has loaded the logged-in user's e-mail before asking it to send
        // a code.
        waitFor { manager.viewStates.userInfo?.email == email }
        manager.dispatch(AccountManagerViewAction.SendEmailAction)
        manager.settle()
        val toCode = nextScreen()
        // The manager opens the code screen in forget-password mode, which leads to the reset
        // screen, not to register.
        assertEquals(AccountConstant.ACTIVITY_TYPE_FORGET_PASSWORD, toCode.getIntExtra("activity_type", -1))

        val codeVm = InputCodeVM(api)
        codeVm.timer?.cancel()
        codeVm.dispatch(InputCodeViewAction.UpdateActivityType(toCode.getIntExtra("activity_type", -1)))
        codeVm.dispatch(InputCodeViewAction.UpdateEmail(toCode.getStringExtra("email")!!))
        codeVm.dispatch(InputCodeViewAction.UpdateCode(server.lastCode(email)))
        codeVm.settle()
        val toReset = nextScreen()
        assertEquals(ResetPasswordAct::class.java.name, toReset.component!!.className)

        val vm = ResetPasswordVM(api)
        vm.dispatch(ResetPasswordViewAction.UpdateEmail(toReset.getStringExtra("email")!!))
        vm.dispatch(ResetPasswordViewAction.UpdateCode(toReset.getStringExtra("code")!!))
        vm.dispatch(ResetPasswordViewAction.UpdatePassword1("changed456"))
        vm.dispatch(ResetPasswordViewAction.UpdatePassword2("changed456"))
        vm.dispatch(ResetPasswordViewAction.Submit)
        assertEquals(PageState.Success(), vm.settle())
        // logged out and sent to the login screen; only the new password opens the account
        assertFalse(account.isLogin())
        assertEquals(LoginAct::class.java.name, nextScreen().component!!.className)
        // The old password is refused with 400 and the new one is accepted with 200.
        assertEquals(400, runBlocking { api.login(email, "secret123") }!!.errorCode)
        assertEquals(200, runBlocking { api.login(email, "changed456") }!!.errorCode)
    }

    @Test
    fun logOutEndsTheSessionOnTheServerAndHere() {
        loggedIn()
        val user = account.getUserInfo()
        val vm = AccountManagerVM(api)
        vm.dispatch(AccountManagerViewAction.LogoutAction)
        assertEquals(PageState.Success(), vm.settle())
        assertFalse(account.isLogin())
        // After logout the stored token reads back as an empty string.
        assertEquals("", DataStoreUtils.readStringData("Token"))
        // the old token is no longer known to the server
        AccountDataStoreUtils.setUserInfo(user)
        assertEquals(ComicServer.TOKEN_UNKNOWN, runBlocking { api.userInfoGet() }!!.errorCode)
    }

    @Test
    fun deleteTheAccountOnlyOnceTheAgreementIsTicked() {
        val email = loggedIn()
        val vm = CancellationVM(api)
        waitFor { vm.viewStates.userInfo?.email == email }
        vm.dispatch(CancellationViewAction.ConfirmAction)
        // Without the agreement, confirming sends no page state and the user stays logged in.
        assertTrue(vm.sentNothing())
        assertTrue(account.isLogin())

        vm.dispatch(CancellationViewAction.ToggleAgreementAction)
        vm.dispatch(CancellationViewAction.ConfirmAction)
        assertEquals(PageState.Success(), vm.settle())
        // isFinish is the state that closes the screen after a deletion.
        assertTrue(vm.viewStates.isFinish)
        assertFalse(account.isLogin())
        // the account is gone: its e-mail is unknown and can be registered again
        assertEquals(400, loginCode(email))
        // The freed e-mail registers again with 200.
        assertEquals(200, runBlocking { api.register(email, "", "secret123", "secret123") }!!.errorCode)
    }

    @Test
    fun anEmailMustMatchThePatternToLogInOrGetACode() {
        val vm = LoginVM(api)
        vm.dispatch(LoginViewAction.UpdatePassword("12345678"))
        // The bad addresses: no dot in the domain, a space inside, an empty local part and a
        // leading space; none may set isCorrectEmail or isCanLogin.
        for (bad in listOf("reader@mail", "reader mail@mail.test", "@mail.test", " reader@mail.test")) {
            vm.dispatch(LoginViewAction.UpdateAccount(bad))
            assertFalse(bad, vm.viewStates.isCorrectEmail || vm.viewStates.isCanLogin)
        }
        // Dots and a plus in the local part and a domain with several labels still pass.
        vm.dispatch(LoginViewAction.UpdateAccount("reader.one+comics@mail.example.test"))
        assertTrue(vm.viewStates.isCorrectEmail && vm.viewStates.isCanLogin)
        // A 7-character password clears isCanLogin even though the e-mail stays valid, so logging
        // in needs both to be valid.
        vm.dispatch(LoginViewAction.UpdatePassword("1234567"))
        assertFalse(vm.viewStates.isCanLogin)
        // login and sending a code do nothing while the form is not valid
        vm.dispatch(LoginViewAction.Login)
        // Login was already sent above with the invalid form, and sentNothing below checks both
        // view models after these sends.
        val emailVm = InputEmailVM(api)
        emailVm.dispatch(InputEmailViewAction.UpdateAccount("reader@mail"))
        emailVm.dispatch(InputEmailViewAction.SendCode)
        assertTrue(vm.sentNothing() && emailVm.sentNothing())
        // nor does the register screen's e-mail step open the next screen without a valid e-mail
        onScreens { start ->
            start(Intent(app, InputEmailAct::class.java).putExtra("activity_type", AccountConstant.ACTIVITY_TYPE_REGISTER)).click("下一步")
            // Tapping the button with that label and no e-mail entered must start no activity.
            assertNull(shadowOf(app).peekNextStartedActivity())
        }
    }

    @Test
    fun passwordsNeed8To16CharactersTheSameTwice() {
        val register = RegisterVM(api)
        register.dispatch(RegisterViewAction.ToggleAgreementAction)
        val reset = ResetPasswordVM(api)
        // Gives both view models the same pair and asserts they agree, so one table of cases
        // checks both screens.
        fun canSubmit(p1: String, p2: String): Boolean {
            register.dispatch(RegisterViewAction.UpdatePassword1(p1))
            register.dispatch(RegisterViewAction.UpdatePassword2(p2))
            reset.dispatch(ResetPasswordViewAction.UpdatePassword1(p1))
            reset.dispatch(ResetPasswordViewAction.UpdatePassword2(p2))
            assertEquals(register.viewStates.isCanSubmit, reset.viewStates.isCanSubmit)
            return register.viewStates.isCanSubmit
        }
        // Limits: 7 characters fail, 8 and 16 pass, 17 fail, and two different 8-character
        // passwords fail.
        assertFalse(canSubmit("1234567", "1234567"))
        assertTrue(canSubmit("12345678", "12345678"))
        assertTrue(canSubmit("1234567890123456", "1234567890123456"))
        assertFalse(canSubmit("12345678901234567", "12345678901234567"))
        assertFalse(canSubmit("12345678", "12345679"))

        // submitting passwords that differ tells why and sends nothing
        reset.dispatch(ResetPasswordViewAction.Submit)
        // The last pair still differs, so reset answers with submit_tip2 and register, with the
        // same pair, with submit_tip1.
        assertEquals(app.getString(R.string.submit_tip2), toast())
        register.dispatch(RegisterViewAction.RegisterAction)
        assertEquals(app.getString(R.string.submit_tip1), toast())
        // registering also needs the agreement
        canSubmit("12345678", "12345678")
        register.dispatch(RegisterViewAction.ToggleAgreementAction)
        assertFalse(register.viewStates.isCanSubmit)
        register.dispatch(RegisterViewAction.RegisterAction)
        assertEquals(app.getString(R.string.submit_tip3), toast())
        // None of these submissions sent a page state from either view model.
        assertTrue(register.sentNothing() && reset.sentNothing())
    }
}
