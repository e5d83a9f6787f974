/*
 * Hilt module that builds ReportHttpApiService from the injected Retrofit as a singleton, so every
 * injection point shares one service object.
 */
package com.selrinia.http

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Singleton
    @Provides
    fun provideReportHttpApiService(retrofit: Retrofit): ReportHttpApiService {
        return retrofit.create(ReportHttpApiService::class.java)
    }
}
