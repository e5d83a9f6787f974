/*
 * Supplies the kotlinx dispatchers app-wide through the singleton component; without the
 * qualifiers, three CoroutineDispatcher bindings would clash.
 */
package com.selrinia.comic.base.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers, each bound under its qualifier.
 */
@Module
@InstallIn(SingletonComponent::class)
class CoroutinesModule {

    /**
     * For blocking disk and network work.
     */
    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * For CPU-bound work.
     */
    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    /**
     * Needs the Android main looper.
     */
    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
