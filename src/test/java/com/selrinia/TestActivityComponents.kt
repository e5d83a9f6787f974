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
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.mg.overseas.moduleaccountapi.IAccountApi
import com.mg.overseas.moduleteenagerapi.ITeenagerApi
import com.netease.moduleadvertiseapi.ad.IAdApi
import com.selrinia.comic.base.di.http.BaseNetworkModule
import com.selrinia.comic.overseas.ad.SplashActivity
import com.selrinia.comic.overseas.ad.SplashActivity_GeneratedInjector
import com.selrinia.comic.overseas.ad.SplashVM
import com.selrinia.comic.overseas.api.NetworkModule
import com.selrinia.comic.overseas.feedback.FeedbackAct
import com.selrinia.comic.overseas.feedback.FeedbackAct_GeneratedInjector
import com.selrinia.comic.overseas.feedback.FeedbackVM
import com.selrinia.comic.overseas.setting.AboutAct
import com.selrinia.comic.overseas.setting.AboutAct_GeneratedInjector
import com.selrinia.comic.overseas.setting.DarkPatternAct
import com.selrinia.comic.overseas.setting.DarkPatternAct_GeneratedInjector
import com.selrinia.comic.overseas.setting.SettingAct
import com.selrinia.comic.overseas.setting.SettingAct_GeneratedInjector
import com.selrinia.comic.overseas.setting.SettingVM
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.TestViewModelEntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import javax.inject.Provider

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

class TestActivityComponent(private val app: TestApp, models: TestViewModelComponent = TestViewModelComponent()) :
    TestViewModelEntryPoints(models.keys, models), ActivityComponent, GeneratedComponent, GooglePayTransferActivity_GeneratedInjector,
    SettingAct_GeneratedInjector, AboutAct_GeneratedInjector, DarkPatternAct_GeneratedInjector, FeedbackAct_GeneratedInjector,
    SplashActivity_GeneratedInjector {
    // these screens inject no fields; their view models come from the view-model level (hiltViewModel())
    override fun injectSettingAct(activity: SettingAct) {}
    override fun injectAboutAct(activity: AboutAct) {}
    override fun injectDarkPatternAct(activity: DarkPatternAct) {}
    override fun injectFeedbackAct(activity: FeedbackAct) {}
    override fun injectSplashActivity(activity: SplashActivity) {}

    /** RepoModule's WalletRepo over the app's GooglePayService (WalletRepoImpl keeps no state). */
    override fun injectGooglePayTransferActivity(activity: GooglePayTransferActivity) =
        GooglePayTransferActivity_MembersInjector.injectWalletRepo(activity, RepoModule().provideWalletRepo(
            EntryPoints.get(app, GooglePayImpl.GooglePayServiceEntryPoint::class.java).googlePayService()))
}

/**
 * The view-model level of the Hilt graph for tests (what hiltViewModel() asks the activity for): the `@HiltViewModel`
 * view models of the screens, built from the app's own modules and ARouter's providers as the graph would.
 */
class TestViewModelComponent : ViewModelComponentBuilder, ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private fun comicApi() = BaseNetworkModule().let {
        NetworkModule().provideComicApi(it.provideRetrofit(it.provideOkHttpClient(), it.provideConverterFactory(), it.provideBaseUrl()))
    }
    private fun <T> provider(type: Class<T>): T? = ARouter.getInstance().navigation(type)

    private val models: Map<Class<*>, Provider<ViewModel>> = mapOf(
        SettingVM::class.java to Provider { SettingVM(provider(ITeenagerApi::class.java)) },
        FeedbackVM::class.java to Provider { FeedbackVM(comicApi()) },
        SplashVM::class.java to Provider { SplashVM(comicApi(), provider(IAdApi::class.java), provider(IAccountApi::class.java)) },
    )
    val keys: Map<Class<*>, Boolean> = models.keys.associateWith { true }

    override fun savedStateHandle(handle: SavedStateHandle) = this
    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
    override fun build(): ViewModelComponent = this
    override fun getHiltViewModelMap() = models
    override fun getHiltViewModelAssistedMap() = emptyMap<Class<*>, Any>()
}
