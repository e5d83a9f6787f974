/*
 * Holds one global listener; each assignment replaces the previous one.
 */
package com.mg.overseas.moduleaccountoverseas

object ILoginListenerManager {
    var listener: ILoginListener? = null
}
