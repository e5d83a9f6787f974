package com.selrinia

import android.app.Activity
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayImpl
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayTransferActivity
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayTransferActivity_GeneratedInjector
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayTransferActivity_MembersInjector
import com.selrinia.comic.modulepaybasicsgoogle.RepoModule
import dagger.hilt.EntryPoints
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity levels of the Hilt graph for tests, until the graph comes (issue 12): what Hilt's activity managers
 * ask the application for (TestApp's retainedComponentBuilder()), down to an activity component that injects the
 * `@AndroidEntryPoint` activities through their checked-in MembersInjectors, with bindings built from the app's
 * own modules as the graph would.
 */
class TestRetainedComponent(private val app: TestApp) : ActivityRetainedComponentBuilder, ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private val lifecycle = RetainedLifecycleImpl()

    override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
    override fun build(): ActivityRetainedComponent = this
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder() = object : ActivityComponentBuilder {
        override fun activity(activity: Activity) = this
        override fun build(): ActivityComponent = TestActivityComponent(app)
    }
}

class TestActivityComponent(private val app: TestApp) : ActivityComponent, GeneratedComponent, GooglePayTransferActivity_GeneratedInjector {
    /** RepoModule's WalletRepo over the app's GooglePayService (WalletRepoImpl keeps no state). */
    override fun injectGooglePayTransferActivity(activity: GooglePayTransferActivity) =
        GooglePayTransferActivity_MembersInjector.injectWalletRepo(activity, RepoModule().provideWalletRepo(
            EntryPoints.get(app, GooglePayImpl.GooglePayServiceEntryPoint::class.java).googlePayService()))
}
