package com.selrinia

import com.mg.overseas.moduleaccountoverseas.net.LoginHttpApiEntryPoint
import com.mg.overseas.moduleaccountoverseas.net.LoginService
import com.netease.ad.http.AdHttpApiEntryPoint
import com.netease.ad.http.AdHttpApiService
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayImpl
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayService
import com.selrinia.http.NetworkModule
import com.selrinia.http.ReportHttpApiEntryPoint
import com.selrinia.http.ReportHttpApiService
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import retrofit2.Retrofit

/**
 * The base application with, in place of the Hilt graph that comes with the start issue, the entry points the
 * modules ask for (analytics upload, ads, the account provider, the pay module) and the activity levels
 * (TestRetainedComponent), built from the app's own modules.
 */
class TestApp : BaseApp(), GeneratedComponentManager<Any> {
    private fun retrofit(): Retrofit = BaseNetworkModule().let {
        it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl())
    }

    /** Singleton, as the pay module's NetworkModule provides it. */
    private val payService: GooglePayService by lazy {
        com.selrinia.comic.modulepaybasicsgoogle.NetworkModule().provideGooglePayService(retrofit())
    }

    private val component = object : ReportHttpApiEntryPoint, AdHttpApiEntryPoint, LoginHttpApiEntryPoint,
        GooglePayImpl.GooglePayServiceEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
        override fun getReportService(): ReportHttpApiService = NetworkModule().provideReportHttpApiService(retrofit())

        override val adService: AdHttpApiService
            get() = com.netease.ad.http.NetworkModule().provideAdHttpApiService(retrofit())

        override val loginService: LoginService
            get() = com.mg.overseas.moduleaccountoverseas.net.NetworkModule().provideApiService(retrofit())

        override fun googlePayService() = payService

        override fun retainedComponentBuilder() = TestRetainedComponent(this@TestApp)
    }

    override fun generatedComponent(): Any = component
}
