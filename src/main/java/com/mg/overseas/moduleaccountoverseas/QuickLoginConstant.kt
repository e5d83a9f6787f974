/*
 * Status codes for a login result: 0 for success, 1 for error.
 */
package com.mg.overseas.moduleaccountoverseas

object QuickLoginConstant {
    const val SUCCESS: Int = 0
    const val ERROR_CODE: Int = 1
}
