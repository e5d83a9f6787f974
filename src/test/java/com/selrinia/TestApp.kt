package com.selrinia

import com.netease.ad.http.AdHttpApiEntryPoint
import com.netease.ad.http.AdHttpApiService
import com.selrinia.comic.base.BaseApp
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.http.NetworkModule
import com.selrinia.http.ReportHttpApiEntryPoint
import com.selrinia.http.ReportHttpApiService
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The base application with, in place of the Hilt graph that comes with the start issue, the one entry point
 * the analytics upload asks for, built from the app's own modules.
 */
class TestApp : BaseApp(), GeneratedComponentManager<Any> {
    private val component = object : ReportHttpApiEntryPoint, AdHttpApiEntryPoint, GeneratedComponent {
        override fun getReportService(): ReportHttpApiService {
            val module = BaseNetworkModule()
            val retrofit = module.provideRetrofit(module.provideOkHttpClient(), module.provideConverterFactory(), module.provideBaseUrl())
            return NetworkModule().provideReportHttpApiService(retrofit)
        }

        // the ad module's entry point (AdManager)
        override val adService: AdHttpApiService
            get() = BaseNetworkModule().let {
                com.netease.ad.http.NetworkModule().provideAdHttpApiService(
                    it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl()))
            }
    }

    override fun generatedComponent(): Any = component
}
