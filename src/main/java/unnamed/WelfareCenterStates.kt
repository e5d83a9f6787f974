/*
 * Immutable state snapshot whose defaults describe an empty start: no sign-in data, index zero,
 * rule dialog hidden.
 */
package unnamed

import com.selrinia.comic.overseas.bean.SignInList

data class WelfareCenterStates(
    val signInList: SignInList? = null,
    val selectIndex: Int = 0,
    val isShowRuleDialog: Boolean = false,
    val signInRulesText: String? = null
)
