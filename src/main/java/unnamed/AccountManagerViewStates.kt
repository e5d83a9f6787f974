/*
 * Holds the account manager screen state, an optional user info.
 */
package unnamed

import com.mg.overseas.moduleaccountapi.bean.UserInfo

data class AccountManagerViewStates(val userInfo: UserInfo? = null)
