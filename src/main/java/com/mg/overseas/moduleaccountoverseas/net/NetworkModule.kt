/*
 * Hilt module that builds LoginService from the injected Retrofit instance, creating it once per
 * singleton component.
 */
package com.mg.overseas.moduleaccountoverseas.net

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): LoginService {
        // Retrofit generates the implementation at runtime from the HTTP annotations on
        // LoginService's methods.
        return retrofit.create(LoginService::class.java)
    }
}
