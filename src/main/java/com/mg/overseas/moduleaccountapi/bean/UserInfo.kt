package com.mg.overseas.moduleaccountapi.bean

import androidx.annotation.Keep

/**
 * The signed-in user as the server returns it (comic/user_info/get, comic/login, comic/register) and as it is
 * stored in DataStore under "user_info". isVip is 1 for a VIP.
 */
@Keep
data class UserInfo(
    val userId: String? = null,
    val token: String? = null,
    val email: String? = null,
    val isVip: Int = 0,
    val vipExpireDate: String? = null,
    /** The name the account manager shows beside "Account". */
    val userName: String? = null,
    /** The picture the Mine tab shows beside the name (absent: none). */
    val avatar: String? = null,
)
