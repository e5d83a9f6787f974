/*
 * Hilt module that binds WalletRepo to a WalletRepoImpl built on the injected GooglePayService, so
 * all injection points share one repository.
 */
package com.selrinia.comic.modulepaybasicsgoogle

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepoModule {

    @Singleton
    @Provides
    fun provideWalletRepo(api: GooglePayService): WalletRepo {
        return WalletRepoImpl(api)
    }

}
