/*
 * An account service, registered with ARouter, that answers login and user queries from the
 * UserInfo stored by AccountDataStoreUtils. A non-null stored entry means logged in, and userId
 * and userToken fall back to an empty string. init has to run before refreshUserInfo, because init
 * fills api from a Hilt entry point. refreshUserInfo then fetches the user on an IO coroutine and
 * stores any non-null result. logout clears the stored entry and then signs out of Facebook and
 * Google, while launchLogin and launchAccountManager pick a route by login state.
 */
package com.mg.overseas.moduleaccountoverseas.impl

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleaccountapi.bean.UserInfo
import com.mg.overseas.moduleaccountoverseas.util.AccountDataStoreUtils
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.ext.load
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import com.mg.overseas.moduleaccountoverseas.net.LoginHttpApiEntryPoint as LoginLocalApi
import com.mg.overseas.moduleaccountoverseas.net.LoginService as UserApi

@Route(path = "/account/overseas_impl")
@StabilityInferred(parameters = 0)
class AccountApiOverseasImpl : IAccountApi {
    override fun getUserInfo(): UserInfo? {
        return AccountDataStoreUtils.getUserInfo()
    }

    override fun init(context: Context?) {
        super.init(context)
        // api stays null until this runs. The service comes from the application-level Hilt entry
        // point rather than from constructor injection.
        api = EntryPointAccessors.fromApplication<LoginLocalApi>(
            BaseApp.instance,
            LoginLocalApi::class.java
        ).loginService
    }

    override fun isLogin(): Boolean {
        return AccountDataStoreUtils.getUserInfo() != null
    }

    override fun launchAccountManager() {
        // Logged-out users are sent to login instead. launchLogin's own guard lets them through,
        // because isLogin is false here.
        if (!isLogin()) {
            launchLogin()

        } else {
            ARouter.getInstance()
                .build("/account/account_manager")
                .navigation()
        }
    }

    override fun launchLogin() {
        // When a user is already logged in this returns without navigating, so the login screen
        // never opens over a stored user.
        if (isLogin()) return

        ARouter.getInstance()
            .build("/account/login")
            .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            .navigation()
    }

    override fun logout() {
        try {
            // The stored entry is cleared first, so isLogin turns false even if a provider
            // sign-out below throws and lands in the catch.
            AccountDataStoreUtils.setUserInfo(null)
            LoginManager.getInstance().logOut()
            val gso: GoogleSignInOptions = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(BaseApp.instance.getString(R.string.server_client_id))
                .requestEmail()
                .build()

            // Build a GoogleSignInClient with the options specified by gso.
            val mGoogleSignInClient: GoogleSignInClient =
                GoogleSignIn.getClient(BaseApp.instance, gso)
            mGoogleSignInClient.signOut()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun refreshUserInfo() {
        CoroutineScope(Dispatchers.IO).launch {
            // The !! on api and on the response turn a missing init or a null result into an
            // exception inside load.
            load({ api!!.userInfoGet()!! }, { userInfo ->
                userInfo?.let { AccountDataStoreUtils.setUserInfo(it) }
            }, { _ ->

            })
        }
    }

    override fun userId(): String {
        return AccountDataStoreUtils.getUserInfo()?.userId ?: ""
    }

    override fun userInfo(): Flow<UserInfo> {
        // The stored entry is null while logged out; the flow passes that on as it is (callers read it as UserInfo?).
        @Suppress("UNCHECKED_CAST")
        return AccountDataStoreUtils.userInfo() as Flow<UserInfo>
    }

    override fun userToken(): String {
        return AccountDataStoreUtils.getUserInfo()?.token ?: ""
    }

    /**
     * Only init assigns this, so it is null before init runs.
     */
    var api: UserApi? = null
}
