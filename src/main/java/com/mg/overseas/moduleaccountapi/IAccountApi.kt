package com.mg.overseas.moduleaccountapi

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.mg.overseas.moduleaccountapi.bean.UserInfo
import kotlinx.coroutines.flow.Flow

interface IAccountApi : IProvider {

    /**
     * Empty default, so providers need not override the IProvider init hook unless they need the
     * context.
     */
    override fun init(context: Context?) {
    }

    fun launchAccountManager()

    fun launchLogin()

    fun refreshUserInfo()

    fun isLogin() : Boolean

    fun userId() : String?

    fun userToken() : String?

    fun getUserInfo() : UserInfo?

    /**
     * The stored user as it changes; the account module emits it from its DataStore entry.
     */
    fun userInfo() : Flow<UserInfo>

    fun logout()
}
