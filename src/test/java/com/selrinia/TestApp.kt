package com.selrinia

import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayImpl
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayService
import com.selrinia.http.NetworkModule
import com.selrinia.http.ReportHttpApiEntryPoint
import com.selrinia.http.ReportHttpApiService
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint

/**
 * The base application with, in place of the Hilt graph that comes with the start issue, the one entry point
 * the analytics upload asks for, built from the app's own modules.
 * Also: the pay module's GooglePayService entry point and the activity levels (TestRetainedComponent).
 */
class TestApp : BaseApp(), GeneratedComponentManager<Any> {
    private val component = object : ReportHttpApiEntryPoint, GeneratedComponent, GooglePayImpl.GooglePayServiceEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        override fun getReportService(): ReportHttpApiService {
            val module = BaseNetworkModule()
            val retrofit = module.provideRetrofit(module.provideOkHttpClient(), module.provideConverterFactory(), module.provideBaseUrl())
            return NetworkModule().provideReportHttpApiService(retrofit)
        }

        override fun googlePayService() = payService

        override fun retainedComponentBuilder() = TestRetainedComponent(this@TestApp)
    }

    override fun generatedComponent(): Any = component

    /** Singleton, as the pay module's NetworkModule provides it. */
    private val payService: GooglePayService by lazy {
        val module = BaseNetworkModule()
        val retrofit = module.provideRetrofit(module.provideOkHttpClient(), module.provideConverterFactory(), module.provideBaseUrl())
        com.selrinia.comic.modulepaybasicsgoogle.NetworkModule().provideGooglePayService(retrofit)
    }
}
