/*
 * Hilt module that builds the GooglePayService proxy from the injected Retrofit instance and keeps
 * one shared copy in the singleton component.
 */
package com.selrinia.comic.modulepaybasicsgoogle

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Singleton
    @Provides
    fun provideGooglePayService(retrofit: Retrofit): GooglePayService {
        return retrofit.create(GooglePayService::class.java)
    }

}
