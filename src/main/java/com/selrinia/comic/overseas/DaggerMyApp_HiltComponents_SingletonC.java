/*
 * Builds the app's dependency graph for Hilt: a root singleton component plus child components for
 * retained activity state, activities, fragments, views, ViewModels and services. Builder collects
 * module instances, creates a default for every module except ApplicationContextModule, and passes
 * them to SingletonComponentImpl. That root's cached providers supply an OkHttpClient, one
 * Retrofit, the Retrofit services, the repositories, ComicDatabase and the module APIs, each
 * created on first use. Each child component keeps references to its ancestors and builds its own
 * children, so a ViewModel created at the bottom of the chain still reads the root's single
 * instances. ViewModels are looked up by fully qualified class-name key and constructed by an
 * integer-switch provider.
 */
package com.selrinia.comic.overseas;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.mg.overseas.moduleaccountapi.IAccountApi;
import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationAct;
import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationVM;
import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationVM_HiltModules_KeyModule_ProvideFactory;
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeAct;
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeVM;
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeVM_HiltModules_KeyModule_ProvideFactory;
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailAct;
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailVM;
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailVM_HiltModules_KeyModule_ProvideFactory;
import com.mg.overseas.moduleaccountoverseas.login.LoginAct;
import com.mg.overseas.moduleaccountoverseas.login.LoginVM;
import com.mg.overseas.moduleaccountoverseas.login.LoginVM_HiltModules_KeyModule_ProvideFactory;
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerAct;
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerVM;
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerVM_HiltModules_KeyModule_ProvideFactory;
import com.mg.overseas.moduleaccountoverseas.net.LoginService;
import com.mg.overseas.moduleaccountoverseas.net.NetworkModule;
import com.mg.overseas.moduleaccountoverseas.net.NetworkModule_ProvideApiServiceFactory;
import com.mg.overseas.moduleaccountoverseas.register.RegisterAct;
import com.mg.overseas.moduleaccountoverseas.register.RegisterVM;
import com.mg.overseas.moduleaccountoverseas.register.RegisterVM_HiltModules_KeyModule_ProvideFactory;
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordAct;
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordVM;
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordVM_HiltModules_KeyModule_ProvideFactory;
import com.mg.overseas.moduleteenagerapi.ITeenagerApi;
import com.selrinia.comic.base.di.CoroutinesModule;
import com.selrinia.comic.base.di.http.BaseNetworkModule;
import com.selrinia.comic.base.di.http.BaseNetworkModule_ProvideBaseUrlFactory;
import com.selrinia.comic.base.di.http.BaseNetworkModule_ProvideConverterFactoryFactory;
import com.selrinia.comic.base.di.http.BaseNetworkModule_ProvideOkHttpClientFactory;
import com.selrinia.comic.base.di.http.BaseNetworkModule_ProvideRetrofitFactory;
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayService;
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayTransferActivity;
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayTransferActivity_MembersInjector;
import com.selrinia.comic.modulepaybasicsgoogle.NetworkModule_ProvideGooglePayServiceFactory;
import com.selrinia.comic.modulepaybasicsgoogle.RepoModule;
import com.selrinia.comic.modulepaybasicsgoogle.RepoModule_ProvideWalletRepoFactory;
import com.selrinia.comic.modulepaybasicsgoogle.WalletRepo;
import com.selrinia.comic.overseas.ad.SplashActivity;
import com.selrinia.comic.overseas.ad.SplashVM;
import com.selrinia.comic.overseas.ad.SplashVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.details.DetailsActivity;
import com.selrinia.comic.overseas.details.DetailsVM;
import com.selrinia.comic.overseas.details.DetailsVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.details.repository.DetailsRepository;
import com.selrinia.comic.overseas.di.module.ModuleModule;
import com.selrinia.comic.overseas.di.room.ComicDatabase;
import com.selrinia.comic.overseas.di.room.ComicRoomModule;
import com.selrinia.comic.overseas.di.room.ComicRoomModule_ProvideComicHomeAppDatabaseFactory;
import com.selrinia.comic.overseas.feedback.FeedbackAct;
import com.selrinia.comic.overseas.feedback.FeedbackVM;
import com.selrinia.comic.overseas.feedback.FeedbackVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.guess.GuessRepository;
import com.selrinia.comic.overseas.guess.GuessVM;
import com.selrinia.comic.overseas.guess.GuessVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelfVM;
import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelfVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.main.bookshelf.repository.BookShelfRepository;
import com.selrinia.comic.overseas.main.classify.ComicClassifyVM;
import com.selrinia.comic.overseas.main.classify.ComicClassifyVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.main.classify.repository.ComicClassifyRepository;
import com.selrinia.comic.overseas.main.home.ComicHomeVM;
import com.selrinia.comic.overseas.main.home.ComicHomeVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.main.mine.ComicMineVM;
import com.selrinia.comic.overseas.main.mine.ComicMineVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.ranking.RankingActivity;
import com.selrinia.comic.overseas.ranking.RankingFragment;
import com.selrinia.comic.overseas.ranking.RankingFragmentVM;
import com.selrinia.comic.overseas.ranking.RankingFragmentVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.ranking.RankingVM;
import com.selrinia.comic.overseas.ranking.RankingVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.reading.ReadingActivity;
import com.selrinia.comic.overseas.reading.ReadingVM;
import com.selrinia.comic.overseas.reading.ReadingVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.reading.ProgressReportManager;
import com.selrinia.comic.overseas.reading.charge.ReadingChargeVM;
import com.selrinia.comic.overseas.reading.charge.ReadingChargeVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.recommend.RecommendActivity;
import com.selrinia.comic.overseas.recommend.RecommendVM;
import com.selrinia.comic.overseas.recommend.RecommendVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.recommend.repository.RecommendRepository;
import com.selrinia.comic.overseas.search.SearchActivity;
import com.selrinia.comic.overseas.search.SearchVM;
import com.selrinia.comic.overseas.search.SearchVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.search.repository.SearchRepository;
import com.selrinia.comic.overseas.setting.AboutAct;
import com.selrinia.comic.overseas.setting.DarkPatternAct;
import com.selrinia.comic.overseas.setting.SettingAct;
import com.selrinia.comic.overseas.setting.SettingVM;
import com.selrinia.comic.overseas.setting.SettingVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.ui.ad.AdNativeModel;
import com.selrinia.comic.overseas.ui.ad.AdNativeModel_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.ui.autobuy.AutoBuyActivity;
import com.selrinia.comic.overseas.ui.content_blocking.ContentBlockingActivity;
import com.selrinia.comic.overseas.ui.content_blocking.ContentBlockingVM;
import com.selrinia.comic.overseas.ui.content_blocking.ContentBlockingVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.ui.content_report.ContentReportActivity;
import com.selrinia.comic.overseas.ui.content_report.ContentReportVM;
import com.selrinia.comic.overseas.ui.content_report.ContentReportVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.ui.autobuy.AutoBuyVM;
import com.selrinia.comic.overseas.ui.autobuy.AutoBuyVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarActivity;
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarVM;
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.ui.openvip.OpenVipActivity;
import com.selrinia.comic.overseas.ui.openvip.OpenVipVM;
import com.selrinia.comic.overseas.ui.openvip.OpenVipVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.ui.wallet.WalletActivity;
import com.selrinia.comic.overseas.ui.wallet.WalletVM;
import com.selrinia.comic.overseas.ui.wallet.WalletVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterActivity;
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterVM;
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterVM_HiltModules_KeyModule_ProvideFactory;
import com.selrinia.comic.paybasicsapi.IPayBasicsApi;
import com.selrinia.http.NetworkModule_ProvideReportHttpApiServiceFactory;
import com.selrinia.http.ReportHttpApiService;
import com.netease.ad.http.AdHttpApiService;
import com.netease.ad.http.NetworkModule_ProvideAdHttpApiServiceFactory;
import com.netease.moduleadvertiseapi.ad.IAdApi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import unnamed.ComicApi;
import unnamed.ComicHomeService;
import unnamed.RepositoryModule;

import retrofit2.Retrofit;

/**
 * Callers reach the graph through builder(). Every component implementation is a private nested
 * class, so outside code sees only the abstract MyApp_HiltComponents types returned by build() and
 * by the child builders.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMyApp_HiltComponents_SingletonC {
  // The private constructor keeps the class from being instantiated. It serves only as a namespace
  // for the builder and the nested components.
  private DaggerMyApp_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder. Two builders that both reach build() yield two
  // unrelated graphs with separate singletons, for example two OkHttpClient instances and two
  // ComicDatabase instances.
  public static Builder builder() {
    return new Builder();
  }

  // Holds one module instance per module type until build(). Setters may be called in any order
  // and more than once, and the last value wins. Every setter rejects null with a
  // NullPointerException from Preconditions.checkNotNull before it stores anything.
  public static final class Builder {
    /**
     * The one module that build() will not create itself. build() throws IllegalStateException if
     * this field is still null.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Five NetworkModule classes from different packages are held in separate fields. Which field
     * a module lands in depends only on the declared type of the argument passed to the overloaded
     * networkModule setter.
     */
    private NetworkModule networkModule;

    private BaseNetworkModule baseNetworkModule;

    /**
     * Module behind ReportHttpApiService.
     */
    private com.selrinia.http.NetworkModule selriniaHttpNetworkModule;

    /**
     * Module behind AdHttpApiService.
     */
    private com.netease.ad.http.NetworkModule neteaseAdNetworkModule;

    /**
     * Module behind GooglePayService, which WalletRepo is built on.
     */
    private com.selrinia.comic.modulepaybasicsgoogle.NetworkModule googlePayNetworkModule;

    /**
     * Supplies the teenager, pay-basics, ad and account module APIs. None of its provide methods
     * take arguments from the graph.
     */
    private ModuleModule moduleModule;

    /**
     * Module behind ComicApi. All six repository providers and ComicHomeService take ComicApi, and
     * 17 of the 31 ViewModels receive it directly.
     */
    private com.selrinia.comic.overseas.api.NetworkModule overseasApiNetworkModule;

    /**
     * Supplies WalletRepo from GooglePayService.
     */
    private RepoModule repoModule;

    /**
     * Supplies the repositories and ComicHomeService, each built from ComicApi. ComicHomeService
     * also takes ComicDatabase.
     */
    private RepositoryModule repositoryModule;

    /**
     * Supplies ComicDatabase from the Application.
     */
    private ComicRoomModule comicRoomModule;

    /**
     * Private, so builders come only from builder().
     */
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      // The argument is thrown away, but a null still throws NullPointerException. Callers must
      // therefore pass a real instance, even though it has no effect on the graph.
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    /**
     * Must be called before build(), because no default exists for this module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Five overloads share the name networkModule and differ only in parameter type. The static
     * type of the argument therefore picks the field. A bare null literal would not compile,
     * because the call would be ambiguous among the five.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder baseNetworkModule(BaseNetworkModule baseNetworkModule) {
      this.baseNetworkModule = Preconditions.checkNotNull(baseNetworkModule);
      return this;
    }

    public Builder networkModule(com.selrinia.http.NetworkModule networkModule) {
      this.selriniaHttpNetworkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder networkModule(com.netease.ad.http.NetworkModule networkModule) {
      this.neteaseAdNetworkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder networkModule(
        com.selrinia.comic.modulepaybasicsgoogle.NetworkModule networkModule) {
      this.googlePayNetworkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder moduleModule(ModuleModule moduleModule) {
      this.moduleModule = Preconditions.checkNotNull(moduleModule);
      return this;
    }

    public Builder networkModule(com.selrinia.comic.overseas.api.NetworkModule networkModule) {
      this.overseasApiNetworkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repoModule(RepoModule repoModule) {
      this.repoModule = Preconditions.checkNotNull(repoModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // As with coroutinesModule, the value is only null-checked and then dropped.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder comicRoomModule(ComicRoomModule comicRoomModule) {
      this.comicRoomModule = Preconditions.checkNotNull(comicRoomModule);
      return this;
    }

    /**
     * Fills every unset module except ApplicationContextModule with a no-argument instance, then
     * constructs the root component. The builder is not reset afterwards. A second build()
     * therefore reuses the same module objects but creates a fresh SingletonComponentImpl with its
     * own cached singletons. A module set after build() has no effect on a component already
     * returned.
     */
    public MyApp_HiltComponents.SingletonC build() {
      // Checked first, so a missing application module fails before any default module is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each default is created only when the caller has supplied nothing. A module the caller
      // supplied is kept as it is and is read by every provider that uses it.
      if (baseNetworkModule == null) {
        this.baseNetworkModule = new BaseNetworkModule();
      }
      if (comicRoomModule == null) {
        this.comicRoomModule = new ComicRoomModule();
      }
      if (moduleModule == null) {
        this.moduleModule = new ModuleModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (googlePayNetworkModule == null) {
        this.googlePayNetworkModule = new com.selrinia.comic.modulepaybasicsgoogle.NetworkModule();
      }
      if (overseasApiNetworkModule == null) {
        this.overseasApiNetworkModule = new com.selrinia.comic.overseas.api.NetworkModule();
      }
      if (selriniaHttpNetworkModule == null) {
        this.selriniaHttpNetworkModule = new com.selrinia.http.NetworkModule();
      }
      if (neteaseAdNetworkModule == null) {
        this.neteaseAdNetworkModule = new com.netease.ad.http.NetworkModule();
      }
      if (repoModule == null) {
        this.repoModule = new RepoModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The argument order here differs from both the field order and the constructor's assignment
      // order. All eleven parameters have distinct types, so a misordered call would fail to
      // compile rather than silently swap modules.
      return new SingletonComponentImpl(applicationContextModule, networkModule, baseNetworkModule, selriniaHttpNetworkModule, neteaseAdNetworkModule, repoModule, googlePayNetworkModule, moduleModule, repositoryModule, overseasApiNetworkModule, comicRoomModule);
    }
  }

  // Builds the component that is retained across one activity's configuration changes. It carries
  // only the root component, so every retained component, and every ViewModel built below one,
  // sees the same singletons.
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Holds only the root. The retained component it builds reaches singletons through that
     * reference.
     */
    private ActivityRetainedCBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder(...) was never called. A null was
      // already rejected by the setter, so this check catches only a missing call.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonComponentImpl);
    }
  }

  // Builds one ActivityCImpl per activity instance. It wires that component to the retained
  // component that produced this builder, so ViewModels requested from the activity are built
  // through that same retained component.
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityC build() {
      // The activity must be set first. The setter already rejects null, so this check catches
      // only a builder whose activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonComponentImpl, activityRetainedCImpl, activity);
    }
  }

  // Fragment-level builder. It passes all three ancestor components down, so the fragment
  // component can hand them on to view-with-fragment components and reuse the activity's ViewModel
  // factory.
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Creates the component for a view hosted inside a fragment, taking the whole chain of four
  // ancestors.
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Creates the component for a view attached directly to an activity, with no fragment component
  // in its chain.
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonComponentImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Collects the two per-ViewModel inputs. Both setters reject null, and build() requires both
  // values.
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewModelC build() {
      // The checks run in this order, so a builder missing both values reports SavedStateHandle
      // first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonComponentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components hang directly off the root, with no retained or activity component between
  // them. From here they can reach only singletons.
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private Service service;

    private ServiceCBuilder(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonComponentImpl, service);
    }
  }

  // Holds its four ancestors but declares no injection methods or bindings of its own.
  private static final class ViewWithFragmentCImpl extends MyApp_HiltComponents.ViewWithFragmentC {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  private static final class FragmentCImpl extends MyApp_HiltComponents.FragmentC {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Lets viewWithFragmentComponentBuilder pass this component by field, the same way as its
     * ancestors.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments do not get a factory of their own. They reuse the activity's, so the key set and
     * the retained component behind ViewModel creation are the same as for the host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder. Any ViewWithFragmentC built from it has this fragment
      // component as its parent.
      return new ViewWithFragmentCBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty because RankingFragment receives no injected members from this component.
     */
    @Override
    public void injectRankingFragment(RankingFragment rankingFragment) {
    }
  }

  // Component for a view attached to an activity. It holds references only and declares no
  // bindings.
  private static final class ViewCImpl extends MyApp_HiltComponents.ViewC {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // One per activity instance. Besides its inject methods, it supplies the ViewModel key set and
  // factory used by the activity and, through FragmentCImpl, by its fragments. It also builds
  // fragment and view components that share its ancestors.
  private static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference, so builders created here such as FragmentCBuilder receive this component
     * through a field, as they do the other ancestors.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * This method is empty because AutoBuyActivity receives no members here. Of all the
     * activities, only GooglePayTransferActivity gets a value injected, below.
     */
    @Override
    public void injectAutoBuyActivity(AutoBuyActivity autoBuyActivity) {
    }

    /**
     * Forwards to injectGooglePayTransferActivity2, which sets the WalletRepo on the activity.
     */
    @Override
    public void injectGooglePayTransferActivity(
        GooglePayTransferActivity googlePayTransferActivity) {
      injectGooglePayTransferActivity2(googlePayTransferActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectContentReportActivity(ContentReportActivity contentReportActivity) {
    }

    @Override
    public void injectDarkPatternAct(DarkPatternAct darkPatternAct) {
    }

    @Override
    public void injectContentBlockingActivity(ContentBlockingActivity contentBlockingActivity) {
    }

    @Override
    public void injectExpenseCalendarActivity(ExpenseCalendarActivity expenseCalendarActivity) {
    }

    @Override
    public void injectOpenVipActivity(OpenVipActivity openVipActivity) {
    }

    @Override
    public void injectWelfareCenterActivity(WelfareCenterActivity welfareCenterActivity) {
    }

    @Override
    public void injectWalletActivity(WalletActivity walletActivity) {
    }

    @Override
    public void injectRecommendActivity(RecommendActivity recommendActivity) {
    }

    @Override
    public void injectRankingActivity(RankingActivity rankingActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectReadingActivity(ReadingActivity readingActivity) {
    }

    @Override
    public void injectDetailsActivity(DetailsActivity detailsActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    /**
     * LoginAct and the other account screens below get nothing injected here. LoginService reaches
     * the account ViewModels (LoginVM, RegisterVM and the others) through their constructors in
     * the ViewModel component instead.
     */
    @Override
    public void injectLoginAct(LoginAct loginAct) {
    }

    @Override
    public void injectFeedbackAct(FeedbackAct feedbackAct) {
    }

    @Override
    public void injectAboutAct(AboutAct aboutAct) {
    }

    @Override
    public void injectSettingAct(SettingAct settingAct) {
    }

    @Override
    public void injectCancellationAct(CancellationAct cancellationAct) {
    }

    @Override
    public void injectAccountManagerAct(AccountManagerAct accountManagerAct) {
    }

    @Override
    public void injectResetPasswordAct(ResetPasswordAct resetPasswordAct) {
    }

    @Override
    public void injectRegisterAct(RegisterAct registerAct) {
    }

    @Override
    public void injectInputCodeAct(InputCodeAct inputCodeAct) {
    }

    @Override
    public void injectInputEmailAct(InputEmailAct inputEmailAct) {
    }

    /**
     * Each call returns a new builder. Fragment components built from it share this activity
     * component and its retained component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds a fresh factory on every call. It recomputes the 31-entry key set and creates a new
     * ViewModelCBuilder tied to this activity's retained component, so every ViewModel built
     * through it has that retained component as its parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonComponentImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // This builds a new set of 31 keys on each call, one per ViewModel in getHiltViewModelMap.
      // ImmutableSet.of drops repeated elements, so a duplicated key would leave one fewer entry
      // without any error.
      return ImmutableSet.<String>of(AccountManagerVM_HiltModules_KeyModule_ProvideFactory.provide(), AdNativeModel_HiltModules_KeyModule_ProvideFactory.provide(), AutoBuyVM_HiltModules_KeyModule_ProvideFactory.provide(), CancellationVM_HiltModules_KeyModule_ProvideFactory.provide(), ComicBookShelfVM_HiltModules_KeyModule_ProvideFactory.provide(), ComicClassifyVM_HiltModules_KeyModule_ProvideFactory.provide(), ComicHomeVM_HiltModules_KeyModule_ProvideFactory.provide(), ComicMineVM_HiltModules_KeyModule_ProvideFactory.provide(), ContentBlockingVM_HiltModules_KeyModule_ProvideFactory.provide(), ContentReportVM_HiltModules_KeyModule_ProvideFactory.provide(), DetailsVM_HiltModules_KeyModule_ProvideFactory.provide(), ExpenseCalendarVM_HiltModules_KeyModule_ProvideFactory.provide(), FeedbackVM_HiltModules_KeyModule_ProvideFactory.provide(), GuessVM_HiltModules_KeyModule_ProvideFactory.provide(), InputCodeVM_HiltModules_KeyModule_ProvideFactory.provide(), InputEmailVM_HiltModules_KeyModule_ProvideFactory.provide(), LoginVM_HiltModules_KeyModule_ProvideFactory.provide(), MainVM_HiltModules_KeyModule_ProvideFactory.provide(), OpenVipVM_HiltModules_KeyModule_ProvideFactory.provide(), RankingFragmentVM_HiltModules_KeyModule_ProvideFactory.provide(), RankingVM_HiltModules_KeyModule_ProvideFactory.provide(), ReadingChargeVM_HiltModules_KeyModule_ProvideFactory.provide(), ReadingVM_HiltModules_KeyModule_ProvideFactory.provide(), RecommendVM_HiltModules_KeyModule_ProvideFactory.provide(), RegisterVM_HiltModules_KeyModule_ProvideFactory.provide(), ResetPasswordVM_HiltModules_KeyModule_ProvideFactory.provide(), SearchVM_HiltModules_KeyModule_ProvideFactory.provide(), SettingVM_HiltModules_KeyModule_ProvideFactory.provide(), SplashVM_HiltModules_KeyModule_ProvideFactory.provide(), WalletVM_HiltModules_KeyModule_ProvideFactory.provide(), WelfareCenterVM_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns an unconfigured builder. The caller must still set both SavedStateHandle and
     * ViewModelLifecycle before build(), or it throws IllegalStateException.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonComponentImpl, activityRetainedCImpl);
    }

    /**
     * Marked CanIgnoreReturnValue because its only caller, injectGooglePayTransferActivity,
     * discards the returned instance.
     */
    @CanIgnoreReturnValue
    private GooglePayTransferActivity injectGooglePayTransferActivity2(
        GooglePayTransferActivity instance) {
      // If none of them exists yet, the first call here runs the chain WalletRepo, then
      // GooglePayService, then Retrofit, then OkHttpClient. Later calls, from this activity or any
      // other, receive the same cached WalletRepo.
      GooglePayTransferActivity_MembersInjector.injectWalletRepo(instance, singletonComponentImpl.walletRepoProvider.get());
      return instance;
    }
  }

  // One per ViewModel instance, built from a SavedStateHandle and a ViewModelLifecycle. It owns
  // one provider per ViewModel class. The providers read the root's cached singletons, so two
  // ViewModelCImpl instances share services but never share ViewModel objects.
  private static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into every SwitchingProvider so each can reach back to this component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below is set once in initialize() and read only by
     * getHiltViewModelMap(). Its id must match the type it is declared with, or the cast in
     * SwitchingProvider.get returns the wrong class.
     */
    private Provider<AccountManagerVM> accountManagerVMProvider;

    private Provider<AdNativeModel> adNativeModelProvider;

    private Provider<AutoBuyVM> autoBuyVMProvider;

    private Provider<CancellationVM> cancellationVMProvider;

    private Provider<ComicBookShelfVM> comicBookShelfVMProvider;

    private Provider<ComicClassifyVM> comicClassifyVMProvider;

    private Provider<ComicHomeVM> comicHomeVMProvider;

    private Provider<ComicMineVM> comicMineVMProvider;

    private Provider<DetailsVM> detailsVMProvider;

    private Provider<ExpenseCalendarVM> expenseCalendarVMProvider;

    private Provider<FeedbackVM> feedbackVMProvider;

    private Provider<GuessVM> guessVMProvider;

    private Provider<InputCodeVM> inputCodeVMProvider;

    private Provider<InputEmailVM> inputEmailVMProvider;

    private Provider<LoginVM> loginVMProvider;

    private Provider<MainVM> mainVMProvider;

    private Provider<OpenVipVM> openVipVMProvider;

    private Provider<RankingFragmentVM> rankingFragmentVMProvider;

    private Provider<RankingVM> rankingVMProvider;

    private Provider<ReadingVM> readingVMProvider;

    private Provider<RecommendVM> recommendVMProvider;

    private Provider<RegisterVM> registerVMProvider;

    private Provider<ResetPasswordVM> resetPasswordVMProvider;

    private Provider<SearchVM> searchVMProvider;

    private Provider<SettingVM> settingVMProvider;

    private Provider<SplashVM> splashVMProvider;

    private Provider<WalletVM> walletVMProvider;

    private Provider<WelfareCenterVM> welfareCenterVMProvider;

    private Provider<ContentReportVM> contentReportVMProvider;

    private Provider<ReadingChargeVM> readingChargeVMProvider;

    private Provider<ContentBlockingVM> contentBlockingVMProvider;

    private ViewModelCImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs inside the constructor, so all 31 provider fields are non-null before
      // getHiltViewModelMap can read them.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The number passed is the case in SwitchingProvider.get that constructs this ViewModel. Ids
      // run 0 to 27 in alphabetical order of simple class name, the same order as the key set and
      // the map; ContentReportVM, ReadingChargeVM and ContentBlockingVM, added later, take 28 to 30. Adding a ViewModel takes a new id, a case, a field, an entry in
      // getHiltViewModelMap and a key in ActivityCImpl.getViewModelKeys, all for the same class.
      this.accountManagerVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.adNativeModelProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.autoBuyVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cancellationVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.comicBookShelfVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.comicClassifyVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.comicHomeVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.comicMineVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.detailsVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.expenseCalendarVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.feedbackVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.guessVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.inputCodeVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.inputEmailVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.loginVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      // MainVM has id 15 because its simple name sorts between LoginVM and OpenVipVM. Its package
      // is not part of the ordering.
      this.mainVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.openVipVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      // RankingFragmentVM (17) comes before RankingVM (18) because 'F' sorts before 'V' in the
      // simple names.
      this.rankingFragmentVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.rankingVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.readingVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.recommendVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.registerVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.resetPasswordVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.searchVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.settingVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.splashVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.walletVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.welfareCenterVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.contentReportVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.readingChargeVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.contentBlockingVMProvider = new SwitchingProvider<>(singletonComponentImpl, activityRetainedCImpl, viewModelCImpl, 30);
    }

    /**
     * Returns Guava's shared empty immutable map. Any attempt to modify it throws
     * UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No ViewModel here is assisted-injected.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Entries follow simple class name, not provider id. For example, ContentBlockingVM (id 30) is
     * the ninth entry and ReadingChargeVM (29) comes just before ReadingVM (19).
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The keys are fully qualified ViewModel class names, so renaming or moving a ViewModel
      // class means changing its string here as well. The 31 is the exact entry count and serves
      // only as a sizing hint. Guava's builder throws IllegalArgumentException at build() on a
      // duplicate key, so two entries for one class fail the first time the map is requested. The
      // raw Provider cast is needed because Provider<AccountManagerVM> is not a
      // Provider<ViewModel> in Java generics. A new map is built on every call.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(31).put("com.mg.overseas.moduleaccountoverseas.manager.AccountManagerVM", ((Provider) accountManagerVMProvider)).put("com.selrinia.comic.overseas.ui.ad.AdNativeModel", ((Provider) adNativeModelProvider)).put("com.selrinia.comic.overseas.ui.autobuy.AutoBuyVM", ((Provider) autoBuyVMProvider)).put("com.mg.overseas.moduleaccountoverseas.cancellation.CancellationVM", ((Provider) cancellationVMProvider)).put("com.selrinia.comic.overseas.main.bookshelf.ComicBookShelfVM", ((Provider) comicBookShelfVMProvider)).put("com.selrinia.comic.overseas.main.classify.ComicClassifyVM", ((Provider) comicClassifyVMProvider)).put("com.selrinia.comic.overseas.main.home.ComicHomeVM", ((Provider) comicHomeVMProvider)).put("com.selrinia.comic.overseas.main.mine.ComicMineVM", ((Provider) comicMineVMProvider)).put("com.selrinia.comic.overseas.ui.content_blocking.ContentBlockingVM", ((Provider) contentBlockingVMProvider)).put("com.selrinia.comic.overseas.ui.content_report.ContentReportVM", ((Provider) contentReportVMProvider)).put("com.selrinia.comic.overseas.details.DetailsVM", ((Provider) detailsVMProvider)).put("com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarVM", ((Provider) expenseCalendarVMProvider)).put("com.selrinia.comic.overseas.feedback.FeedbackVM", ((Provider) feedbackVMProvider)).put("com.selrinia.comic.overseas.guess.GuessVM", ((Provider) guessVMProvider)).put("com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeVM", ((Provider) inputCodeVMProvider)).put("com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailVM", ((Provider) inputEmailVMProvider)).put("com.mg.overseas.moduleaccountoverseas.login.LoginVM", ((Provider) loginVMProvider)).put("com.selrinia.comic.overseas.MainVM", ((Provider) mainVMProvider)).put("com.selrinia.comic.overseas.ui.openvip.OpenVipVM", ((Provider) openVipVMProvider)).put("com.selrinia.comic.overseas.ranking.RankingFragmentVM", ((Provider) rankingFragmentVMProvider)).put("com.selrinia.comic.overseas.ranking.RankingVM", ((Provider) rankingVMProvider)).put("com.selrinia.comic.overseas.reading.charge.ReadingChargeVM", ((Provider) readingChargeVMProvider)).put("com.selrinia.comic.overseas.reading.ReadingVM", ((Provider) readingVMProvider)).put("com.selrinia.comic.overseas.recommend.RecommendVM", ((Provider) recommendVMProvider)).put("com.mg.overseas.moduleaccountoverseas.register.RegisterVM", ((Provider) registerVMProvider)).put("com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordVM", ((Provider) resetPasswordVMProvider)).put("com.selrinia.comic.overseas.search.SearchVM", ((Provider) searchVMProvider)).put("com.selrinia.comic.overseas.setting.SettingVM", ((Provider) settingVMProvider)).put("com.selrinia.comic.overseas.ad.SplashVM", ((Provider) splashVMProvider)).put("com.selrinia.comic.overseas.ui.wallet.WalletVM", ((Provider) walletVMProvider)).put("com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterVM", ((Provider) welfareCenterVMProvider)).build();
    }

    /**
     * Builds a ViewModel from an integer id instead of using one provider class per ViewModel. The
     * unchecked cast to T is correct only while each field's id matches its declared type; for
     * example, readingVMProvider must carry 19.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and selects the switch case in get().
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // No DoubleCheck wraps these providers, so each get() builds a new ViewModel. Keeping one
        // per owner is left to whoever calls this. Every constructor argument comes from a
        // singleton-scoped provider, so all ViewModels share the same ComicApi, LoginService,
        // repositories and module APIs.
        switch (id) {
          // AccountManagerVM and the other account-flow ViewModels (cases 3, 12, 13, 14, 21 and
          // 22) all receive the single cached LoginService.
          case 0: // com.mg.overseas.moduleaccountoverseas.manager.AccountManagerVM 
          return (T) new AccountManagerVM(singletonComponentImpl.loginServiceProvider.get());

          case 1: // com.selrinia.comic.overseas.ui.ad.AdNativeModel 
          // The IAdApi passed here is the same instance given to ComicBookShelfVM, ComicHomeVM,
          // ComicMineVM, MainVM, ReadingVM, SplashVM and ReadingChargeVM.
          return (T) new AdNativeModel(singletonComponentImpl.provideAdApiImplProvider.get());

          case 2: // com.selrinia.comic.overseas.ui.autobuy.AutoBuyVM 
          // The first get() of either this case or case 20 builds the RecommendRepository, and
          // ComicApi with it if ComicApi does not exist yet.
          return (T) new AutoBuyVM(singletonComponentImpl.recommendRepositoryProvider.get());

          case 3: // com.mg.overseas.moduleaccountoverseas.cancellation.CancellationVM 
          return (T) new CancellationVM(singletonComponentImpl.loginServiceProvider.get());

          case 4: // com.selrinia.comic.overseas.main.bookshelf.ComicBookShelfVM 
          // Arguments are evaluated left to right. On a cold graph, BookShelfRepository's own
          // request for ComicApi builds ComicApi before the second argument asks for it, and both
          // receive the same instance.
          return (T) new ComicBookShelfVM(singletonComponentImpl.bookShelfRepositoryProvider.get(), singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.provideAdApiImplProvider.get());

          case 5: // com.selrinia.comic.overseas.main.classify.ComicClassifyVM 
          // The repository comes from the field named cookbookRepositoryProvider, which holds a
          // ComicClassifyRepository under root id 13.
          return (T) new ComicClassifyVM(singletonComponentImpl.cookbookRepositoryProvider.get());

          case 6: // com.selrinia.comic.overseas.main.home.ComicHomeVM 
          // ComicHomeVM takes the most arguments. On a cold graph, one get() here can open
          // ComicDatabase through ComicHomeService, build the HTTP stack, and create the teenager,
          // account and ad module APIs.
          return (T) new ComicHomeVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.comicHomeRepositoryProvider.get(), singletonComponentImpl.provideTeenagerApiImplProvider.get(), singletonComponentImpl.provideAccountApiApiImplProvider.get(), singletonComponentImpl.provideAdApiImplProvider.get());

          case 7: // com.selrinia.comic.overseas.main.mine.ComicMineVM 
          // Receives the same module-API instances as ComicHomeVM, but in a different order: the
          // account API first, then the teenager API.
          return (T) new ComicMineVM(singletonComponentImpl.provideAccountApiApiImplProvider.get(), singletonComponentImpl.provideTeenagerApiImplProvider.get(), singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.provideAdApiImplProvider.get());

          case 8: // com.selrinia.comic.overseas.details.DetailsVM 
          // DetailsVM gets ComicApi directly and also a DetailsRepository that was built on that
          // same ComicApi.
          return (T) new DetailsVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.detailsRepositoryProvider.get());

          case 9: // com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarVM 
          // Cases 9, 10, 17, 18, 26, 27, 28 and 30 need only ComicApi.
          return (T) new ExpenseCalendarVM(singletonComponentImpl.comicApiProvider.get());

          case 10: // com.selrinia.comic.overseas.feedback.FeedbackVM 
          return (T) new FeedbackVM(singletonComponentImpl.comicApiProvider.get());

          case 11: // com.selrinia.comic.overseas.guess.GuessVM 
          // GuessVM reaches ComicApi only through GuessRepository.
          return (T) new GuessVM(singletonComponentImpl.guessRepositoryProvider.get());

          case 12: // com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeVM 
          return (T) new InputCodeVM(singletonComponentImpl.loginServiceProvider.get());

          case 13: // com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailVM 
          return (T) new InputEmailVM(singletonComponentImpl.loginServiceProvider.get());

          case 14: // com.mg.overseas.moduleaccountoverseas.login.LoginVM 
          return (T) new LoginVM(singletonComponentImpl.loginServiceProvider.get());

          case 15: // com.selrinia.comic.overseas.MainVM 
          // MainVM is one of two ViewModels given the pay-basics API. OpenVipVM, case 16, is the
          // other.
          return (T) new MainVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.provideAdApiImplProvider.get(), singletonComponentImpl.providePayBasicsApiImplProvider.get());

          case 16: // com.selrinia.comic.overseas.ui.openvip.OpenVipVM 
          return (T) new OpenVipVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.providePayBasicsApiImplProvider.get(), singletonComponentImpl.provideAccountApiApiImplProvider.get());

          case 17: // com.selrinia.comic.overseas.ranking.RankingFragmentVM 
          return (T) new RankingFragmentVM(singletonComponentImpl.comicApiProvider.get());

          case 18: // com.selrinia.comic.overseas.ranking.RankingVM 
          return (T) new RankingVM(singletonComponentImpl.comicApiProvider.get());

          case 19: // com.selrinia.comic.overseas.reading.ReadingVM 
          // ComicApi is requested twice here, and DoubleCheck returns the same object both times.
          // ProgressReportManager does not come from a cached provider: a new one is created for
          // every ReadingVM, so two ReadingVM instances never share one.
          return (T) new ReadingVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.provideAccountApiApiImplProvider.get(), singletonComponentImpl.provideAdApiImplProvider.get(), new ProgressReportManager(singletonComponentImpl.comicApiProvider.get()));

          case 20: // com.selrinia.comic.overseas.recommend.RecommendVM 
          return (T) new RecommendVM(singletonComponentImpl.recommendRepositoryProvider.get());

          case 21: // com.mg.overseas.moduleaccountoverseas.register.RegisterVM 
          return (T) new RegisterVM(singletonComponentImpl.loginServiceProvider.get());

          case 22: // com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordVM 
          return (T) new ResetPasswordVM(singletonComponentImpl.loginServiceProvider.get());

          case 23: // com.selrinia.comic.overseas.search.SearchVM 
          // SearchVM is the only ViewModel handed ComicDatabase directly. ComicHomeVM reaches it
          // only through ComicHomeService.
          return (T) new SearchVM(singletonComponentImpl.searchRepositoryProvider.get(), singletonComponentImpl.comicDatabaseProvider.get());

          case 24: // com.selrinia.comic.overseas.setting.SettingVM 
          // Creating SettingVM requests only the teenager API. This case asks for no ComicApi,
          // Retrofit or OkHttpClient.
          return (T) new SettingVM(singletonComponentImpl.provideTeenagerApiImplProvider.get());

          case 25: // com.selrinia.comic.overseas.ad.SplashVM 
          // SplashVM gets ComicApi along with the ad and account APIs. If it is the first
          // ViewModel built, its get() also creates Retrofit and OkHttpClient.
          return (T) new SplashVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.provideAdApiImplProvider.get(), singletonComponentImpl.provideAccountApiApiImplProvider.get());

          case 26: // com.selrinia.comic.overseas.ui.wallet.WalletVM 
          return (T) new WalletVM(singletonComponentImpl.comicApiProvider.get());

          case 27: // com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterVM 
          return (T) new WelfareCenterVM(singletonComponentImpl.comicApiProvider.get());

          case 28: // com.selrinia.comic.overseas.ui.content_report.ContentReportVM 
          return (T) new ContentReportVM(singletonComponentImpl.comicApiProvider.get());

          case 29: // com.selrinia.comic.overseas.reading.charge.ReadingChargeVM 
          // ReadingChargeVM pairs ComicApi with the ad API, a subset of the arguments ReadingVM
          // receives.
          return (T) new ReadingChargeVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.provideAdApiImplProvider.get());

          case 30: // com.selrinia.comic.overseas.ui.content_blocking.ContentBlockingVM 
          return (T) new ContentBlockingVM(singletonComponentImpl.comicApiProvider.get());

          // An id outside 0 to 30 means a provider was created without a matching case. It fails
          // on the first get(), not when the provider is created.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // One per retained activity scope. It holds a cached ActivityRetainedLifecycle and builds the
  // activity components that sit below it.
  private static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns one lifecycle object for the
     * whole life of this retained component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;

      // Runs in the constructor, so the provider is set before any caller can reach
      // getActivityRetainedLifecycle.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponentImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call yields a builder for one activity. Every activity component built from this
      // retained component shares it as its parent.
      return new ActivityCBuilder(singletonComponentImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * A one-case form of the id switch. Only id 0 is valid.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The factory takes no arguments. The DoubleCheck wrapper in initialize is what makes
          // the result one per retained component rather than one per call.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 fails here on the first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Built with the service instance but exposes no inject methods. From this component a service
  // can reach only what the root component offers.
  private static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonComponentImpl singletonComponentImpl, Service serviceParam) {
      this.singletonComponentImpl = singletonComponentImpl;


    }
  }

  // Root of the graph, built once per Builder.build() call. It keeps the module instances and a
  // DoubleCheck-cached provider for each binding, so every binding is created on first use and
  // then reused. It also serves as an entry point into the graph: getLoginService,
  // getReportService, getAdService and googlePayService each return the cached instance.
  private static final class SingletonComponentImpl extends MyApp_HiltComponents.SingletonC {
    private final NetworkModule networkModule;

    private final BaseNetworkModule baseNetworkModule;

    private final com.selrinia.http.NetworkModule selriniaHttpNetworkModule;

    private final com.netease.ad.http.NetworkModule neteaseAdNetworkModule;

    private final RepoModule repoModule;

    private final com.selrinia.comic.modulepaybasicsgoogle.NetworkModule googlePayNetworkModule;

    private final ModuleModule moduleModule;

    private final RepositoryModule repositoryModule;

    private final com.selrinia.comic.overseas.api.NetworkModule overseasApiNetworkModule;

    private final ComicRoomModule comicRoomModule;

    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every root SwitchingProvider and child builder.
     */
    private final SingletonComponentImpl singletonComponentImpl = this;

    private Provider<ComicDatabase> comicDatabaseProvider;

    private Provider<IAccountApi> provideAccountApiApiImplProvider;

    private Provider<DetailsRepository> detailsRepositoryProvider;

    private Provider<GuessRepository> guessRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    private Provider<LoginService> loginServiceProvider;

    private Provider<ReportHttpApiService> reportHttpApiServiceProvider;

    private Provider<AdHttpApiService> adHttpApiServiceProvider;

    private Provider<GooglePayService> googlePayServiceProvider;

    private Provider<WalletRepo> walletRepoProvider;

    private Provider<ITeenagerApi> provideTeenagerApiImplProvider;

    private Provider<IPayBasicsApi> providePayBasicsApiImplProvider;

    private Provider<IAdApi> provideAdApiImplProvider;

    private Provider<ComicApi> comicApiProvider;

    private Provider<RecommendRepository> recommendRepositoryProvider;

    private Provider<BookShelfRepository> bookShelfRepositoryProvider;

    /**
     * Named cookbookRepositoryProvider but typed ComicClassifyRepository. It is filled through
     * RepositoryModule.provideCookbookRepository.
     */
    private Provider<ComicClassifyRepository> cookbookRepositoryProvider;

    /**
     * Named as a repository but typed ComicHomeService.
     */
    private Provider<ComicHomeService> comicHomeRepositoryProvider;

    private SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
        NetworkModule networkModuleParam, BaseNetworkModule baseNetworkModuleParam,
        com.selrinia.http.NetworkModule selriniaHttpNetworkModuleParam,
        com.netease.ad.http.NetworkModule neteaseAdNetworkModuleParam,
        RepoModule repoModuleParam,
        com.selrinia.comic.modulepaybasicsgoogle.NetworkModule googlePayNetworkModuleParam,
        ModuleModule moduleModule, RepositoryModule repositoryModuleParam,
        com.selrinia.comic.overseas.api.NetworkModule overseasApiNetworkModuleParam,
        ComicRoomModule comicRoomModule) {
      // The modules are stored before initialize() runs. The SwitchingProviders read them through
      // singletonComponentImpl only inside get(), so every module field is already set by the time
      // any provider runs.
      this.networkModule = networkModuleParam;
      this.baseNetworkModule = baseNetworkModuleParam;
      this.selriniaHttpNetworkModule = selriniaHttpNetworkModuleParam;
      this.neteaseAdNetworkModule = neteaseAdNetworkModuleParam;
      this.repoModule = repoModuleParam;
      this.googlePayNetworkModule = googlePayNetworkModuleParam;
      this.moduleModule = moduleModule;
      this.repositoryModule = repositoryModuleParam;
      this.overseasApiNetworkModule = overseasApiNetworkModuleParam;
      this.comicRoomModule = comicRoomModule;
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam, networkModuleParam, baseNetworkModuleParam, selriniaHttpNetworkModuleParam, neteaseAdNetworkModuleParam, repoModuleParam, googlePayNetworkModuleParam, moduleModule, repositoryModuleParam, overseasApiNetworkModuleParam, comicRoomModule);

    }

    /**
     * Creates providers only; nothing is constructed yet. Assignment order does not matter,
     * because each SwitchingProvider looks up its sibling providers when get() runs, not now. For
     * example, comicHomeRepositoryProvider is assigned before comicDatabaseProvider, which it
     * reads, and this still works.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule networkModuleParam, final BaseNetworkModule baseNetworkModuleParam,
        final com.selrinia.http.NetworkModule selriniaHttpNetworkModuleParam,
        final com.netease.ad.http.NetworkModule neteaseAdNetworkModuleParam,
        final RepoModule repoModuleParam,
        final com.selrinia.comic.modulepaybasicsgoogle.NetworkModule googlePayNetworkModuleParam,
        final ModuleModule moduleModule, final RepositoryModule repositoryModuleParam,
        final com.selrinia.comic.overseas.api.NetworkModule overseasApiNetworkModuleParam,
        final ComicRoomModule comicRoomModule) {
      // DoubleCheck.provider caches the first result of each SwitchingProvider and returns it to
      // every later caller, including callers on other threads.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 2));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 1));
      this.loginServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginService>(singletonComponentImpl, 0));
      this.reportHttpApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ReportHttpApiService>(singletonComponentImpl, 3));
      this.adHttpApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AdHttpApiService>(singletonComponentImpl, 4));
      this.googlePayServiceProvider = DoubleCheck.provider(new SwitchingProvider<GooglePayService>(singletonComponentImpl, 6));
      this.walletRepoProvider = DoubleCheck.provider(new SwitchingProvider<WalletRepo>(singletonComponentImpl, 5));
      this.provideTeenagerApiImplProvider = DoubleCheck.provider(new SwitchingProvider<ITeenagerApi>(singletonComponentImpl, 7));
      this.providePayBasicsApiImplProvider = DoubleCheck.provider(new SwitchingProvider<IPayBasicsApi>(singletonComponentImpl, 8));
      this.provideAdApiImplProvider = DoubleCheck.provider(new SwitchingProvider<IAdApi>(singletonComponentImpl, 9));
      // ComicApi has id 11 but is assigned between ids 9 and 10. The id only selects the switch
      // case and has no link to assignment order.
      this.comicApiProvider = DoubleCheck.provider(new SwitchingProvider<ComicApi>(singletonComponentImpl, 11));
      this.recommendRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RecommendRepository>(singletonComponentImpl, 10));
      this.bookShelfRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BookShelfRepository>(singletonComponentImpl, 12));
      this.cookbookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ComicClassifyRepository>(singletonComponentImpl, 13));
      this.comicHomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ComicHomeService>(singletonComponentImpl, 14));
      this.comicDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<ComicDatabase>(singletonComponentImpl, 15));
      this.provideAccountApiApiImplProvider = DoubleCheck.provider(new SwitchingProvider<IAccountApi>(singletonComponentImpl, 16));
      this.detailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DetailsRepository>(singletonComponentImpl, 17));
      this.guessRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GuessRepository>(singletonComponentImpl, 18));
      this.searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepository>(singletonComponentImpl, 19));
    }

    /**
     * MyApp receives no injected members.
     */
    @Override
    public void injectMyApp(MyApp myApp) {
    }

    /**
     * Returns an empty set because no module in this graph contributes a value. Hilt's fragment
     * getContext behaviour therefore stays at its default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call starts a new retained component. All of them share this root and its cached
     * singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonComponentImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonComponentImpl);
    }

    /**
     * Accessor into the graph. It returns the same cached LoginService that the account ViewModels
     * receive.
     */
    @Override
    public LoginService getLoginService() {
      return loginServiceProvider.get();
    }

    /**
     * The first call builds ReportHttpApiService, together with Retrofit and OkHttpClient if they
     * do not exist yet. Later calls return the cached instance.
     */
    @Override
    public ReportHttpApiService getReportService() {
      return reportHttpApiServiceProvider.get();
    }

    /**
     * Returns the same cached AdHttpApiService on every call. The first call may also create
     * Retrofit and OkHttpClient.
     */
    @Override
    public AdHttpApiService getAdService() {
      return adHttpApiServiceProvider.get();
    }

    /**
     * Returns the GooglePayService that WalletRepo also wraps, so both use one Retrofit-backed
     * service.
     */
    @Override
    public GooglePayService googlePayService() {
      return googlePayServiceProvider.get();
    }

    /**
     * Root-level id switch, with cases matching the ids given in initialize. Every case reads its
     * dependencies through the other cached providers, so each binding is still built only once
     * per root component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.mg.overseas.moduleaccountoverseas.net.LoginService 
          // LoginService is created by the account module's NetworkModule from the shared
          // Retrofit.
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonComponentImpl.networkModule, singletonComponentImpl.retrofitProvider.get());

          case 1: // retrofit2.Retrofit 
          // Every Retrofit-based service here (LoginService, ReportHttpApiService,
          // AdHttpApiService, GooglePayService, ComicApi) goes through retrofitProvider. So all
          // of them share this one client, converter factory and base URL. The converter factory
          // and base URL are read from the module on each call, but this case runs only once per
          // component because retrofitProvider is DoubleCheck-wrapped.
          return (T) BaseNetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonComponentImpl.baseNetworkModule, singletonComponentImpl.okHttpClientProvider.get(), BaseNetworkModule_ProvideConverterFactoryFactory.provideConverterFactory(singletonComponentImpl.baseNetworkModule), BaseNetworkModule_ProvideBaseUrlFactory.provideBaseUrl(singletonComponentImpl.baseNetworkModule));

          case 2: // okhttp3.OkHttpClient 
          // OkHttpClient depends only on BaseNetworkModule, so it is the bottom of the HTTP chain.
          // No other case here creates a client.
          return (T) BaseNetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonComponentImpl.baseNetworkModule);

          case 3: // com.selrinia.http.ReportHttpApiService 
          // The report service is built from the shared Retrofit by its own module.
          return (T) NetworkModule_ProvideReportHttpApiServiceFactory.provideReportHttpApiService(singletonComponentImpl.selriniaHttpNetworkModule, singletonComponentImpl.retrofitProvider.get());

          case 4: // com.netease.ad.http.AdHttpApiService 
          return (T) NetworkModule_ProvideAdHttpApiServiceFactory.provideAdHttpApiService(singletonComponentImpl.neteaseAdNetworkModule, singletonComponentImpl.retrofitProvider.get());

          case 5: // com.selrinia.comic.modulepaybasicsgoogle.WalletRepo 
          // WalletRepo wraps GooglePayService, so a get() here on a cold graph runs cases 6, 1 and
          // 2 as well.
          return (T) RepoModule_ProvideWalletRepoFactory.provideWalletRepo(singletonComponentImpl.repoModule, singletonComponentImpl.googlePayServiceProvider.get());

          case 6: // com.selrinia.comic.modulepaybasicsgoogle.GooglePayService 
          return (T) NetworkModule_ProvideGooglePayServiceFactory.provideGooglePayService(singletonComponentImpl.googlePayNetworkModule, singletonComponentImpl.retrofitProvider.get());

          case 7: // com.mg.overseas.moduleteenagerapi.ITeenagerApi 
          // Cases 7, 8, 9 and 16 call ModuleModule methods that take no graph arguments. None of
          // them requests a provider from this switch.
          return (T) singletonComponentImpl.moduleModule.provideTeenagerApiImpl();

          case 8: // com.selrinia.comic.paybasicsapi.IPayBasicsApi 
          return (T) singletonComponentImpl.moduleModule.providePayBasicsApiImpl();

          case 9: // com.netease.moduleadvertiseapi.ad.IAdApi 
          return (T) singletonComponentImpl.moduleModule.provideAdApiImpl();

          case 10: // com.selrinia.comic.overseas.recommend.repository.RecommendRepository 
          // One RecommendRepository is shared by AutoBuyVM and RecommendVM.
          return (T) singletonComponentImpl.repositoryModule.provideRecommendRepository(singletonComponentImpl.comicApiProvider.get());

          case 11: // unnamed.ComicApi 
          // ComicApi is the shared dependency of all six repository cases and of ComicHomeService,
          // so whichever of them runs first also triggers the creation of ComicApi.
          return (T) singletonComponentImpl.overseasApiNetworkModule.provideComicApi(singletonComponentImpl.retrofitProvider.get());

          case 12: // com.selrinia.comic.overseas.main.bookshelf.repository.BookShelfRepository 
          return (T) singletonComponentImpl.repositoryModule.provideBookShelfRepository(singletonComponentImpl.comicApiProvider.get());

          case 13: // com.selrinia.comic.overseas.main.classify.repository.ComicClassifyRepository 
          // The method name provideCookbookRepository is used as it stands. It returns the
          // ComicClassifyRepository bound here.
          return (T) singletonComponentImpl.repositoryModule.provideCookbookRepository(singletonComponentImpl.comicApiProvider.get());

          case 14: // unnamed.ComicHomeService 
          // ComicHomeService is the only singleton here that needs both ComicApi and
          // ComicDatabase, so its first get() can open the database and build the HTTP stack.
          return (T) singletonComponentImpl.repositoryModule.provideComicHomeRepository(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.comicDatabaseProvider.get());

          case 15: // com.selrinia.comic.overseas.di.room.ComicDatabase 
          // The database is opened with the Application taken from applicationContextModule. This
          // is that module's only use here, and it is why that module is the one Builder.build()
          // cannot supply itself. One instance is shared by SearchVM and ComicHomeService.
          return (T) ComicRoomModule_ProvideComicHomeAppDatabaseFactory.provideComicHomeAppDatabase(singletonComponentImpl.comicRoomModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponentImpl.applicationContextModule));

          case 16: // com.mg.overseas.moduleaccountapi.IAccountApi 
          // IAccountApi has id 16 even though it is a ModuleModule API like ids 7 to 9. Ids are
          // not grouped by kind.
          return (T) singletonComponentImpl.moduleModule.provideAccountApiApiImpl();

          case 17: // com.selrinia.comic.overseas.details.repository.DetailsRepository 
          return (T) singletonComponentImpl.repositoryModule.provideDetailsRepository(singletonComponentImpl.comicApiProvider.get());

          case 18: // com.selrinia.comic.overseas.guess.GuessRepository 
          return (T) singletonComponentImpl.repositoryModule.provideGuessRepository(singletonComponentImpl.comicApiProvider.get());

          case 19: // com.selrinia.comic.overseas.search.repository.SearchRepository 
          return (T) singletonComponentImpl.repositoryModule.provideSearchRepository(singletonComponentImpl.comicApiProvider.get());

          // Reached only if a root provider was given an id outside 0 to 19. The AssertionError
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
