/*
 * Hilt module in the singleton component that builds AdHttpApiService from the app's Retrofit
 * instance, so every injection point shares one service proxy.
 */
package com.netease.ad.http

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    /**
     * 广告请求API
     *
     * @param retrofit 用于构造广告请求的API接口
     * @return 返回广告请求接口对象
     */
    @Provides
    @Singleton
    fun provideAdHttpApiService(retrofit: Retrofit): AdHttpApiService {
        return retrofit.create(AdHttpApiService::class.java)
    }

}
