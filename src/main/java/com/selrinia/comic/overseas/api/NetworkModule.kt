package com.selrinia.comic.overseas.api

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import unnamed.ComicApi

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): HttpService {
        return retrofit.create(HttpService::class.java)
    }

    /**
     * The newer main API (a superset of HttpService) that the view models and repositories inject.
     */
    @Provides
    @Singleton
    fun provideComicApi(retrofit: Retrofit): ComicApi {
        return retrofit.create(ComicApi::class.java)
    }

}
