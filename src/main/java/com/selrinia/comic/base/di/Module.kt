package com.selrinia.comic.base.di

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.components.ActivityComponent
import dagger.Provides
import dagger.hilt.InstallIn

@dagger.Module
@InstallIn(ActivityComponent::class)
internal object Module {

    /**
     * Each call returns a new observer instance, so owners never share one.
     */
    @Provides
    fun provideLifecycleObserver(): LifecycleObserver {
        // DefaultLifecycleObserver already has empty defaults, so these empty overrides change
        // nothing and any of them can be dropped on its own.
        return object :
            DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Do something on activity / fragment onCreate
            }

            override fun onStart(owner: LifecycleOwner) {
                // Do something on activity / fragment onStart
            }

            override fun onResume(owner: LifecycleOwner) {
                // Do something on activity / fragment onResume
            }

            override fun onPause(owner: LifecycleOwner) {
                // Do something on activity / fragment onPause
            }

            override fun onStop(owner: LifecycleOwner) {
                // Do something on activity / fragment onStop
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // Do something on activity / fragment onDestroy
            }
        }
    }
}
