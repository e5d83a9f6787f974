/*
 * Callback for a login result; the argument is null when not passed.
 */
package com.mg.overseas.moduleaccountoverseas

interface ILoginListener {
    fun onResult(quickLong: QuickLogin? = null)
}
