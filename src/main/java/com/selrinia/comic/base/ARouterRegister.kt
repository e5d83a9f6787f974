package com.selrinia.comic.base

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * Registers ARouter's generated route tables (com.alibaba.android.arouter.routes) of every module, as ARouter's
 * auto-register build plugin does, since no dex scan finds them here. Runs before ARouter.init; tables that a
 * module does not have are skipped.
 */
object ARouterRegister {
    private val modules = listOf(
        "arouterapi", "app", "moduleaccountoverseas", "moduleadvertise", "moduleanalysis", "modulepaybasicsgoogle"
    )

    fun register() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        for (module in modules) {
            for (table in listOf("Root", "Providers", "Interceptors")) {
                val name = "com.alibaba.android.arouter.routes.ARouter$$$table$$$module"
                val exists = runCatching { Class.forName(name, false, javaClass.classLoader) }.isSuccess
                if (exists) register.invoke(null, name)
            }
        }
    }
}
