/*
 * Makes services from separate feature modules injectable by resolving each one through ARouter's
 * interface-based lookup, once per app since every provider is @Singleton. All four providers
 * return nullable types, so any injection site must declare a nullable parameter and handle a
 * missing service.
 */
package com.selrinia.comic.overseas.di.module

import com.alibaba.android.arouter.launcher.ARouter
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleteenagerapi.ITeenagerApi
import com.selrinia.comic.paybasicsapi.IPayBasicsApi
import com.netease.moduleadvertiseapi.ad.IAdApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ModuleModule {

    // Account api at ARouter
    @Singleton
    @Provides
    fun provideAccountApiApiImpl(): IAccountApi? {
        // ARouter must be initialised before Hilt first resolves any of these bindings.
        return ARouter.getInstance().navigation(IAccountApi::class.java)
    }

    // AD api at ARouter
    @Singleton
    @Provides
    fun provideAdApiImpl(): IAdApi? {
        return ARouter.getInstance().navigation(IAdApi::class.java)
    }

    // PayBasics api at ARouter
    @Singleton
    @Provides
    fun providePayBasicsApiImpl(): IPayBasicsApi? {
        return ARouter.getInstance().navigation(IPayBasicsApi::class.java)
    }

    // Teenager api at ARouter
    @Singleton
    @Provides
    fun provideTeenagerApiImpl(): ITeenagerApi? {
        return ARouter.getInstance().navigation(ITeenagerApi::class.java)
    }

}
