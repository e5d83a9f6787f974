/*
 * Assembles the Retrofit client from a base URL, a Gson converter and a shared OkHttp client, all
 * returned by the provide methods and combined in provideRetrofit. Both stored settings are read
 * synchronously, once, on first access, so later changes to them don't reach an existing instance.
 */
package com.selrinia.comic.base.di.http

import com.selrinia.comic.base.util.DataStoreUtils

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.OkHttpManager

class BaseNetworkModule {
    val debugUrl: String by lazy { DataStoreUtils.getSyncData("DEBUG_URL", "http://203.0.113.120:8120/") }
    val isDebugUrl: Boolean by lazy { DataStoreUtils.getSyncData("IS_DEBUG_URL", false) }

    fun provideBaseUrl(): String {
        // The debug URL is chosen only when the stored flag is true; with the flag unset it
        // defaults to false, giving the fixed production address.
        return if (isDebugUrl) {
            debugUrl
        } else {
            "https://api.example/"
        }
    }

    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        converterFactory: Converter.Factory,
        baseUrl: String
    ): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .baseUrl(baseUrl)
            .build()
    }

    fun provideConverterFactory(): Converter.Factory {
        return GsonConverterFactory.create()
    }

    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpManager.okHttpClient
    }
}
