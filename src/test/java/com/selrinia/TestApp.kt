package com.selrinia

import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.http.NetworkModule
import com.mg.overseas.moduleaccountoverseas.net.LoginHttpApiEntryPoint
import com.mg.overseas.moduleaccountoverseas.net.LoginService
import com.selrinia.http.ReportHttpApiEntryPoint
import com.selrinia.http.ReportHttpApiService
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base application with, in place of the Hilt graph that comes with the start issue, the one entry point
 * the analytics upload asks for (and the account provider's LoginService), built from the app's own modules.
 */
class TestApp : BaseApp(), GeneratedComponentManager<Any> {
    private val component = object : ReportHttpApiEntryPoint, LoginHttpApiEntryPoint, GeneratedComponent {
        override fun getReportService(): ReportHttpApiService {
            val module = BaseNetworkModule()
            val retrofit = module.provideRetrofit(module.provideOkHttpClient(), module.provideConverterFactory(), module.provideBaseUrl())
            return NetworkModule().provideReportHttpApiService(retrofit)
        }

        // the account provider's service (AccountApiOverseasImpl.init), from the account module's own NetworkModule
        override val loginService: LoginService
            get() {
                val module = BaseNetworkModule()
                val retrofit = module.provideRetrofit(module.provideOkHttpClient(), module.provideConverterFactory(), module.provideBaseUrl())
                return com.mg.overseas.moduleaccountoverseas.net.NetworkModule().provideApiService(retrofit)
            }
    }

    override fun generatedComponent(): Any = component
}
