/*
 * Builds the app's Hilt object graph as a tree of nested components. The root is
 * SingletonComponentImpl, made by Builder. Below it sit a retained component, then activity,
 * fragment, view and view-model components, and a service component attached straight to the root.
 * Every child keeps references to all its ancestors and reads shared bindings from the root's
 * provider fields instead of holding its own copies. Singleton bindings and view models are each
 * created by an integer-keyed SwitchingProvider whose get method fetches its dependencies through
 * other providers, so the network stack (OkHttpClient, then Retrofit, then per-area API
 * interfaces) and the repositories are built only when first requested. Components must be built
 * top-down, because a child builder can only be obtained from an already built parent.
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
import com.mg.overseas.moduleaccountapi.IAccountApi;
import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationAct;
import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationVM;
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeAct;
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeVM;
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailAct;
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailVM;
import com.mg.overseas.moduleaccountoverseas.login.LoginAct;
import com.mg.overseas.moduleaccountoverseas.login.LoginVM;
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerAct;
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerVM;
import com.mg.overseas.moduleaccountoverseas.register.RegisterAct;
import com.mg.overseas.moduleaccountoverseas.register.RegisterVM;
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordAct;
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordVM;
import com.mg.overseas.moduleteenagerapi.ITeenagerApi;
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayTransferActivity;
import com.selrinia.comic.overseas.ad.SplashActivity;
import com.selrinia.comic.overseas.ad.SplashVM;
import com.selrinia.comic.overseas.details.DetailsActivity;
import com.selrinia.comic.overseas.details.DetailsVM;
import com.selrinia.comic.overseas.di.room.ComicDatabase;
import com.selrinia.comic.overseas.feedback.FeedbackAct;
import com.selrinia.comic.overseas.feedback.FeedbackVM;
import com.selrinia.comic.overseas.guess.GuessVM;
import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelfVM;
import com.selrinia.comic.overseas.main.classify.ComicClassifyVM;
import com.selrinia.comic.overseas.main.home.ComicHomeVM;
import com.selrinia.comic.overseas.main.mine.ComicMineVM;
import com.selrinia.comic.overseas.ranking.RankingActivity;
import com.selrinia.comic.overseas.ranking.RankingFragment;
import com.selrinia.comic.overseas.ranking.RankingFragmentVM;
import com.selrinia.comic.overseas.ranking.RankingVM;
import com.selrinia.comic.overseas.reading.ProgressReportManager;
import com.selrinia.comic.overseas.reading.ReadingActivity;
import com.selrinia.comic.overseas.reading.ReadingVM;
import com.selrinia.comic.overseas.reading.charge.ReadingChargeVM;
import com.selrinia.comic.overseas.recommend.RecommendActivity;
import com.selrinia.comic.overseas.recommend.RecommendVM;
import com.selrinia.comic.overseas.search.SearchActivity;
import com.selrinia.comic.overseas.search.SearchVM;
import com.selrinia.comic.overseas.setting.AboutAct;
import com.selrinia.comic.overseas.setting.DarkPatternAct;
import com.selrinia.comic.overseas.setting.SettingAct;
import com.selrinia.comic.overseas.setting.SettingVM;
import com.selrinia.comic.overseas.ui.ad.AdNativeModel;
import com.selrinia.comic.overseas.ui.autobuy.AutoBuyActivity;
import com.selrinia.comic.overseas.ui.autobuy.AutoBuyVM;
import com.selrinia.comic.overseas.ui.content_report.ContentReportActivity;
import com.selrinia.comic.overseas.ui.content_report.ContentReportVM;
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarActivity;
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarVM;
import com.selrinia.comic.overseas.ui.openvip.OpenVipActivity;
import com.selrinia.comic.overseas.ui.openvip.OpenVipVM;
import com.selrinia.comic.overseas.ui.wallet.WalletActivity;
import com.selrinia.comic.overseas.ui.wallet.WalletVM;
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterActivity;
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterVM;
import com.selrinia.comic.paybasicsapi.IPayBasicsApi;
import com.netease.moduleadvertiseapi.ad.IAdApi;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import unnamed.AccountManagerHolder;
import unnamed.AccountManagerViewModelKey;
import unnamed.AccountManagerViewModelModule;
import unnamed.ActivityBuilder;
import unnamed.ActivityProvider;
import unnamed.ActivityRetainedLifecycle;
import unnamed.ActivityRetainedLifecycleModule;
import unnamed.AdNativeViewModelKey;
import unnamed.AdNativeViewModelMapKey;
import unnamed.AdNativeViewModelModule;
import unnamed.AdService;
import unnamed.AdServiceModule;
import unnamed.ApiServiceFactory;
import unnamed.ApiServiceModule;
import unnamed.ApplicationContextModule;
import unnamed.ApplicationModule;
import unnamed.AutoBuyViewModelKey;
import unnamed.AutoBuyViewModelMapKey;
import unnamed.AutoBuyViewModelModule;
import unnamed.BaseUrlModule;
import unnamed.BookShelfRepository;
import unnamed.BookShelfRepositoryModule;
import unnamed.CanIgnoreReturnValue;
import unnamed.CancellationViewModelKey;
import unnamed.CancellationViewModelMapKey;
import unnamed.CancellationViewModelModule;
import unnamed.ComicApi;
import unnamed.ComicBookShelfViewModelKey;
import unnamed.ComicBookShelfViewModelMapKey;
import unnamed.ComicBookShelfViewModelModule;
import unnamed.ComicClassifyViewModelKey;
import unnamed.ComicClassifyViewModelMapKey;
import unnamed.ComicClassifyViewModelModule;
import unnamed.ComicHomeDatabaseModule;
import unnamed.ComicHomeRepository;
import unnamed.ComicHomeRepositoryModule;
import unnamed.ComicHomeViewModelKey;
import unnamed.ComicHomeViewModelMapKey;
import unnamed.ComicHomeViewModelModule;
import unnamed.ComicMineViewModelKey;
import unnamed.ComicMineViewModelMapKey;
import unnamed.ComicMineViewModelModule;
import unnamed.ContentReportViewModelKey;
import unnamed.ContentReportViewModelMapKey;
import unnamed.ContentReportViewModelModule;
import unnamed.ConverterFactoryModule;
import unnamed.CookbookRepository;
import unnamed.CookbookRepositoryModule;
import unnamed.CoroutinesModule;
import unnamed.DaggerGenerated;
import unnamed.DatabaseModule;
import unnamed.DetailsRepository;
import unnamed.DetailsRepositoryModule;
import unnamed.DetailsViewModelKey;
import unnamed.DetailsViewModelMapKey;
import unnamed.DetailsViewModelModule;
import unnamed.ExpenseCalendarViewModelKey;
import unnamed.ExpenseCalendarViewModelMapKey;
import unnamed.ExpenseCalendarViewModelModule;
import unnamed.FeedbackViewModelKey;
import unnamed.FeedbackViewModelMapKey;
import unnamed.FeedbackViewModelModule;
import unnamed.FragmentBuilder;
import unnamed.GooglePayService;
import unnamed.GooglePayServiceModule;
import unnamed.GooglePayTransferInjector;
import unnamed.GuessRepository;
import unnamed.GuessRepositoryModule;
import unnamed.GuessViewModelKey;
import unnamed.GuessViewModelMapKey;
import unnamed.GuessViewModelModule;
import unnamed.InputCodeViewModelKey;
import unnamed.InputCodeViewModelMapKey;
import unnamed.InputCodeViewModelModule;
import unnamed.InputEmailViewModelKey;
import unnamed.InputEmailViewModelMapKey;
import unnamed.InputEmailViewModelModule;
import unnamed.LoginViewModelKey;
import unnamed.LoginViewModelMapKey;
import unnamed.LoginViewModelModule;
import unnamed.MainViewModelKey;
import unnamed.MainViewModelMapKey;
import unnamed.MapUtil;
import unnamed.ModuleModule;
import unnamed.NetworkModule;
import unnamed.NetworkModuleFive;
import unnamed.NetworkModuleFour;
import unnamed.NetworkModuleOne;
import unnamed.NetworkModuleThree;
import unnamed.NetworkModuleTwo;
import unnamed.OkHttpClientModule;
import unnamed.OpenVipViewModelKey;
import unnamed.OpenVipViewModelMapKey;
import unnamed.OpenVipViewModelModule;
import unnamed.Preconditions;
import unnamed.ProviderFactory;
import unnamed.RankingFragmentViewModelKey;
import unnamed.RankingFragmentViewModelMapKey;
import unnamed.RankingFragmentViewModelModule;
import unnamed.RankingViewModelKey;
import unnamed.RankingViewModelMapKey;
import unnamed.RankingViewModelModule;
import unnamed.ReadingChargeViewModelKey;
import unnamed.ReadingChargeViewModelMapKey;
import unnamed.ReadingChargeViewModelModule;
import unnamed.ReadingViewModelKey;
import unnamed.ReadingViewModelMapKey;
import unnamed.ReadingViewModelModule;
import unnamed.RecommendFeed;
import unnamed.RecommendRepositoryModule;
import unnamed.RecommendViewModelKey;
import unnamed.RecommendViewModelMapKey;
import unnamed.RecommendViewModelModule;
import unnamed.RegisterViewModelKey;
import unnamed.RegisterViewModelMapKey;
import unnamed.RegisterViewModelModule;
import unnamed.RepoModule;
import unnamed.ReportService;
import unnamed.ReportServiceModule;
import unnamed.RepositoryModule;
import unnamed.ResetPasswordViewModelKey;
import unnamed.ResetPasswordViewModelMapKey;
import unnamed.ResetPasswordViewModelModule;
import unnamed.RetainedComponentBuilder;
import retrofit2.Retrofit;
import unnamed.RetrofitModule;
import unnamed.SavedStateHandleHolder;
import unnamed.SearchRepository;
import unnamed.SearchRepositoryModule;
import unnamed.SearchViewModelKey;
import unnamed.SearchViewModelMapKey;
import unnamed.SearchViewModelModule;
import unnamed.ServiceBuilder;
import unnamed.SettingViewModelKey;
import unnamed.SettingViewModelMapKey;
import unnamed.SettingViewModelModule;
import unnamed.SplashViewModelKey;
import unnamed.SplashViewModelMapKey;
import unnamed.SplashViewModelModule;
import unnamed.UserApi;
import unnamed.ViewBuilder;
import unnamed.ViewModelBuilder;
import unnamed.ViewModelLifecycle;
import unnamed.ViewWithFragmentBuilder;
import unnamed.WalletRepoModule;
import unnamed.WalletRepository;
import unnamed.WalletViewModelKey;
import unnamed.WalletViewModelMapKey;
import unnamed.WalletViewModelModule;
import unnamed.WelfareCenterViewModelKey;
import unnamed.WelfareCenterViewModelMapKey;
import unnamed.WelfareCenterViewModelModule;

/**
 * Acts only as a namespace. The private constructor prevents instances, and builder() is the one
 * way to start building the root component.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on every call, so modules set on one builder never reach a component
   * built from another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances for the root component. Each setter passes its argument through
   * Preconditions.checkNotNull, stores it and returns this for chaining. Calling the same setter
   * twice keeps only the later value.
   */
  public static final class Builder {
    /**
     * This is the one module build insists on. The application object that the ComicDatabase
     * binding receives comes from it through ApplicationModule.provideApplication.
     */
    public ApplicationContextModule applicationContextModule;

    /**
     * Feeds the shared HTTP layer. The OkHttpClient, the converter factory and the base URL used
     * by the single Retrofit binding are all derived from this module.
     */
    public NetworkModule baseNetworkModule;

    /**
     * Passed together with the application to build the ComicDatabase binding (singleton id 13),
     * and used for nothing else.
     */
    public DatabaseModule comicRoomModule;

    /**
     * Supplies the ad, teenager, account and pay API implementations directly through its own
     * instance methods (singleton ids 7, 14, 15 and 18).
     */
    public ModuleModule moduleModule;

    /**
     * The five numbered network modules each serve one API binding on top of the same Retrofit:
     * One serves UserApi, Two GooglePayService, Three AdService, Four ComicApi and Five
     * ReportService.
     */
    public NetworkModuleOne networkModule;

    public NetworkModuleTwo networkModuleTwo;

    public NetworkModuleFour networkModuleFour;

    public NetworkModuleFive networkModuleFive;

    public NetworkModuleThree networkModuleThree;

    /**
     * Used only by the WalletRepository binding (singleton id 6).
     */
    public RepoModule repoModule;

    /**
     * Used by every repository binding built on ComicApi: ids 8, 10, 11, 12, 16, 17 and 19.
     */
    public RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder baseNetworkModule(NetworkModule baseNetworkModule) {
      this.baseNetworkModule = Preconditions.checkNotNull(baseNetworkModule);
      return this;
    }

    public Builder comicRoomModule(DatabaseModule comicRoomModule) {
      this.comicRoomModule = Preconditions.checkNotNull(comicRoomModule);
      return this;
    }

    public Builder moduleModule(ModuleModule moduleModule) {
      this.moduleModule = Preconditions.checkNotNull(moduleModule);
      return this;
    }

    /**
     * This setter is overloaded on the argument's type. Java chooses the overload by the static
     * type at the call site, so passing a NetworkModuleTwo fills networkModuleTwo, not this field.
     */
    public Builder networkModule(NetworkModuleOne networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder networkModule(NetworkModuleTwo networkModule) {
      this.networkModuleTwo = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder networkModule(NetworkModuleFour networkModule) {
      this.networkModuleFour = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder networkModule(NetworkModuleFive networkModule) {
      this.networkModuleFive = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder networkModule(NetworkModuleThree networkModule) {
      this.networkModuleThree = Preconditions.checkNotNull(networkModule);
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
     * The argument goes only to the null check and is never stored, so the built component is the
     * same whether or not this is called.
     */
    @Deprecated
    public Builder coroutinesModule(CoroutinesModule coroutinesModule) {
      Preconditions.checkNotNull(coroutinesModule);
      return this;
    }

    /**
     * Goes through Preconditions.checkBuilderRequirement for applicationContextModule, then
     * replaces each other unset module with a new default instance. Setting only the application
     * context module is therefore enough to build.
     */
    public AppComponentModules.AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (baseNetworkModule == null) {
        this.baseNetworkModule = new NetworkModule();
      }
      if (comicRoomModule == null) {
        this.comicRoomModule = new DatabaseModule();
      }
      if (moduleModule == null) {
        this.moduleModule = new ModuleModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModuleOne();
      }
      if (networkModuleTwo == null) {
        this.networkModuleTwo = new NetworkModuleTwo();
      }
      if (networkModuleFour == null) {
        this.networkModuleFour = new NetworkModuleFour();
      }
      if (networkModuleFive == null) {
        this.networkModuleFive = new NetworkModuleFive();
      }
      if (networkModuleThree == null) {
        this.networkModuleThree = new NetworkModuleThree();
      }
      if (repoModule == null) {
        this.repoModule = new RepoModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Argument order must follow the SingletonComponentImpl constructor, which lists the network
      // modules as One, Two, Four, Five, Three. Every parameter has a distinct type, so a
      // misplaced argument fails to compile.
      return new SingletonComponentImpl(applicationContextModule, baseNetworkModule, comicRoomModule, moduleModule, networkModule, networkModuleTwo, networkModuleFour, networkModuleFive, networkModuleThree, repoModule, repositoryModule);
    }
  }

  /**
   * Creates the retained-scope child of the root. It is reached only through
   * SingletonComponentImpl.retainedComponentBuilder, which passes in the parent it will hold.
   */
  public static final class ActivityRetainedComponentBuilder implements AppComponentModules.ActivityRetainedSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AppComponentModules.ActivityRetainedSubcomponent build() {
      // A SavedStateHandleHolder must be set first. It is checked through checkBuilderRequirement
      // and then handed to the ActivityRetainedComponentImpl constructor.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder);
    }
  }

  /**
   * Builds one view-model component per request. Both a SavedStateHandle and a ViewModelLifecycle
   * must be set, since build checks each. A new builder is made on every
   * getViewModelComponentBuilder and getHiltInternalFactoryFactory call in ActivityComponentImpl.
   */
  public static final class ViewModelComponentBuilder implements AppComponentModules.ViewModelSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppComponentModules.ViewModelSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates an activity component under a given retained component. Every activity component from
   * one retained component shares that parent and its lifecycle provider.
   */
  public static final class ActivityComponentBuilder implements AppComponentModules.ActivitySubcomponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public Activity activity;

    private ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppComponentModules.ActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Builds the component for a view hosted inside a fragment. Unlike ViewComponentBuilder it also
   * carries the fragment component, and it is reached only through
   * FragmentComponentImpl.viewWithFragmentComponentBuilder.
   */
  public static final class ViewWithFragmentComponentBuilder implements AppComponentModules.ViewWithFragmentSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public final FragmentComponentImpl fragmentComponent;

    public View view;

    private ViewWithFragmentComponentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppComponentModules.ViewWithFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Builds the component for a view attached to an activity with no fragment in between, so it
   * carries ancestors up to the activity component only.
   */
  public static final class ViewComponentBuilder implements AppComponentModules.ViewSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public View view;

    private ViewComponentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppComponentModules.ViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, view);
    }
  }

  /**
   * Builds a fragment component under an activity component. The fragment is required, and the
   * result hands view-model factory work back to that activity component.
   */
  public static final class FragmentComponentBuilder implements AppComponentModules.FragmentSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public Fragment fragment;

    private FragmentComponentBuilder(SingletonComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityComponentImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppComponentModules.FragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Service components hang straight off the root and skip the retained and activity levels, so a
   * service sees only singleton bindings.
   */
  public static final class ServiceComponentBuilder implements AppComponentModules.ServiceSubcomponent.Builder {
    public final SingletonComponentImpl singletonComponent;

    public Service service;

    private ServiceComponentBuilder(SingletonComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppComponentModules.ServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonComponent, service);
    }
  }

  /**
   * Root component. It keeps the module instances and one provider field per singleton binding.
   * Child components reach these fields through their singletonComponentImpl reference, so every
   * level shares the same provider objects.
   */
  public static final class SingletonComponentImpl extends AppComponentModules.AppComponent {
    public final ApplicationContextModule applicationContextModule;

    public final NetworkModule baseNetworkModule;

    public final RepoModule repoModule;

    public final ModuleModule moduleModule;

    public final NetworkModuleOne networkModule;

    public final NetworkModuleFive networkModuleFive;

    public final NetworkModuleFour networkModuleFour;

    public final DatabaseModule comicRoomModule;

    public final NetworkModuleTwo networkModuleTwo;

    public final RepositoryModule repositoryModule;

    public final NetworkModuleThree networkModuleThree;

    /**
     * Self-reference, so SwitchingProvider instances and child builders receive the root through
     * the same field name the children use.
     */
    public final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Provider fields are assigned by initialize at the end of the constructor. They are null
     * before that, so nothing may call get on them during construction.
     */
    public ActivityProvider<OkHttpClient> okHttpClientProvider;

    public ActivityProvider<Retrofit> retrofitProvider;

    public ActivityProvider<UserApi> loginServiceProvider;

    /**
     * Besides serving googlePayService(), this is the dependency pulled by walletRepoProvider.
     */
    public ActivityProvider<GooglePayService> googlePayServiceProvider;

    public ActivityProvider<ReportService> reportServiceProvider;

    public ActivityProvider<AdService> adServiceProvider;

    public ActivityProvider<WalletRepository> walletRepoProvider;

    public ActivityProvider<IAdApi> adApiProvider;

    /**
     * The most widely read binding: every repository except WalletRepository and more than half of
     * the view models take it.
     */
    public ActivityProvider<ComicApi> comicApiProvider;

    public ActivityProvider<RecommendFeed> recommendFeedProvider;

    public ActivityProvider<BookShelfRepository> bookShelfRepositoryProvider;

    public ActivityProvider<CookbookRepository> cookbookRepositoryProvider;

    /**
     * Read by the ComicHomeRepository binding and directly by SearchVM, so both receive the
     * database from this one provider.
     */
    public ActivityProvider<ComicDatabase> comicDatabaseComicHomeRoomProvider;

    public ActivityProvider<ComicHomeRepository> comicHomeRepositoryProvider;

    public ActivityProvider<ITeenagerApi> teenagerApiProvider;

    public ActivityProvider<IAccountApi> accountApiProvider;

    public ActivityProvider<DetailsRepository> detailsRepositoryProvider;

    public ActivityProvider<GuessRepository> guessRepositoryProvider;

    public ActivityProvider<IPayBasicsApi> iPayBasicsApiProvider;

    public ActivityProvider<SearchRepository> searchRepositoryProvider;

    /**
     * Stores all modules first and only then calls initialize. SwitchingProvider reads these
     * module fields inside get, so they must be set before any provider is used.
     */
    public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam,
        NetworkModule baseNetworkModuleParam, DatabaseModule comicRoomModuleParam,
        ModuleModule moduleModuleParam, NetworkModuleOne networkModuleParam,
        NetworkModuleTwo networkModuleTwoParam, NetworkModuleFour networkModuleFourParam,
        NetworkModuleFive networkModuleFiveParam, NetworkModuleThree networkModuleThreeParam,
        RepoModule repoModuleParam, RepositoryModule repositoryModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.baseNetworkModule = baseNetworkModuleParam;
      this.repoModule = repoModuleParam;
      this.moduleModule = moduleModuleParam;
      this.networkModule = networkModuleParam;
      this.networkModuleFive = networkModuleFiveParam;
      this.networkModuleFour = networkModuleFourParam;
      this.comicRoomModule = comicRoomModuleParam;
      this.networkModuleTwo = networkModuleTwoParam;
      this.repositoryModule = repositoryModuleParam;
      this.networkModuleThree = networkModuleThreeParam;


      initialize(applicationContextModuleParam, baseNetworkModuleParam, comicRoomModuleParam, moduleModuleParam, networkModuleParam, networkModuleTwoParam, networkModuleFourParam, networkModuleFiveParam, networkModuleThreeParam, repoModuleParam, repositoryModuleParam);

    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final NetworkModule baseNetworkModuleParam, final DatabaseModule comicRoomModuleParam,
        final ModuleModule moduleModuleParam, final NetworkModuleOne networkModuleParam,
        final NetworkModuleTwo networkModuleTwoParam,
        final NetworkModuleFour networkModuleFourParam,
        final NetworkModuleFive networkModuleFiveParam,
        final NetworkModuleThree networkModuleThreeParam, final RepoModule repoModuleParam,
        final RepositoryModule repositoryModuleParam) {
      // Every singleton binding is wrapped by ProviderFactory.provider, while view-model providers
      // are used bare. Any reuse of instances across get calls therefore comes from that wrapper,
      // because SwitchingProvider.get itself builds a new object on every call.
      this.okHttpClientProvider = ProviderFactory.provider(new SwitchingProvider<OkHttpClient>(singletonComponentImpl, 2));
      // Retrofit (id 1) pulls the OkHttpClient provider (id 2). Ids 0, 3, 4, 5 and 9 all take
      // retrofitProvider.get(), so the five API interfaces share whatever this provider hands out.
      this.retrofitProvider = ProviderFactory.provider(new SwitchingProvider<Retrofit>(singletonComponentImpl, 1));
      this.loginServiceProvider = ProviderFactory.provider(new SwitchingProvider<UserApi>(singletonComponentImpl, 0));
      this.googlePayServiceProvider = ProviderFactory.provider(new SwitchingProvider<GooglePayService>(singletonComponentImpl, 3));
      this.reportServiceProvider = ProviderFactory.provider(new SwitchingProvider<ReportService>(singletonComponentImpl, 4));
      this.adServiceProvider = ProviderFactory.provider(new SwitchingProvider<AdService>(singletonComponentImpl, 5));
      this.walletRepoProvider = ProviderFactory.provider(new SwitchingProvider<WalletRepository>(singletonComponentImpl, 6));
      this.adApiProvider = ProviderFactory.provider(new SwitchingProvider<IAdApi>(singletonComponentImpl, 7));
      // The id is a fixed key into the switch in SwitchingProvider.get, not a position. For
      // example, ComicApi is id 9 but is assigned before RecommendFeed, id 8. Providers look each
      // other up only when get runs, so the order of these assignments does not matter.
      this.comicApiProvider = ProviderFactory.provider(new SwitchingProvider<ComicApi>(singletonComponentImpl, 9));
      this.recommendFeedProvider = ProviderFactory.provider(new SwitchingProvider<RecommendFeed>(singletonComponentImpl, 8));
      this.bookShelfRepositoryProvider = ProviderFactory.provider(new SwitchingProvider<BookShelfRepository>(singletonComponentImpl, 10));
      this.cookbookRepositoryProvider = ProviderFactory.provider(new SwitchingProvider<CookbookRepository>(singletonComponentImpl, 11));
      // ComicDatabase (id 13) is a dependency of ComicHomeRepository (id 12) and is also read
      // directly by SearchVM.
      this.comicDatabaseComicHomeRoomProvider = ProviderFactory.provider(new SwitchingProvider<ComicDatabase>(singletonComponentImpl, 13));
      this.comicHomeRepositoryProvider = ProviderFactory.provider(new SwitchingProvider<ComicHomeRepository>(singletonComponentImpl, 12));
      this.teenagerApiProvider = ProviderFactory.provider(new SwitchingProvider<ITeenagerApi>(singletonComponentImpl, 14));
      this.accountApiProvider = ProviderFactory.provider(new SwitchingProvider<IAccountApi>(singletonComponentImpl, 15));
      this.detailsRepositoryProvider = ProviderFactory.provider(new SwitchingProvider<DetailsRepository>(singletonComponentImpl, 16));
      this.guessRepositoryProvider = ProviderFactory.provider(new SwitchingProvider<GuessRepository>(singletonComponentImpl, 17));
      this.iPayBasicsApiProvider = ProviderFactory.provider(new SwitchingProvider<IPayBasicsApi>(singletonComponentImpl, 18));
      this.searchRepositoryProvider = ProviderFactory.provider(new SwitchingProvider<SearchRepository>(singletonComponentImpl, 19));
    }

    /**
     * This getter and the next three expose singleton bindings for code that pulls them straight
     * from the root component rather than receiving them through a constructor.
     */
    @Override
    public AdService getAdService() {
      return adServiceProvider.get();
    }

    /**
     * Returns an empty set on every call, so the set contributes no values.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public UserApi getLoginService() {
      return loginServiceProvider.get();
    }

    @Override
    public ReportService getReportService() {
      return reportServiceProvider.get();
    }

    @Override
    public GooglePayService googlePayService() {
      return googlePayServiceProvider.get();
    }

    /**
     * Each call makes a new retained-component builder pointing at this root. The retained
     * component itself exists only once that builder's build runs.
     */
    @Override
    public RetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(singletonComponentImpl);
    }

    @Override
    public ServiceBuilder serviceComponentBuilder() {
      // Each call yields a new service builder bound to this root. Services get no intermediate
      // components.
      return new ServiceComponentBuilder(singletonComponentImpl);
    }

    /**
     * The body is empty, so the application object receives no members from this component.
     */
    @Override
    public void injectMyApp(MyApp myApp) {
    }

    // Creates the singleton binding selected by id.
    public static final class SwitchingProvider<T> implements ActivityProvider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      /**
       * Selects the case in get. The valid values are 0 through 19, and each belongs to exactly
       * one provider field assigned in initialize.
       */
      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      /**
       * Builds a new instance for the id, fetching dependencies through the root's other provider
       * fields so that they also pass through their wrappers. The cast to T is unchecked because
       * of erasure, so an id paired with the wrong type parameter surfaces later as a
       * ClassCastException wherever the caller uses the value.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // UserApi is created from NetworkModuleOne plus the shared Retrofit. Ids 0, 3, 13, 14,
          // 15, 23 and 24 of the view-model table read it.
          return (T) ApiServiceModule.provideApiService(singletonComponentImpl.networkModule, singletonComponentImpl.retrofitProvider.get());

          case 1:
          // Retrofit combines the OkHttpClient binding with a converter factory and a base URL.
          // Both are derived from baseNetworkModule inside this call rather than held as bindings
          // of their own.
          return (T) RetrofitModule.provideRetrofit(singletonComponentImpl.baseNetworkModule, singletonComponentImpl.okHttpClientProvider.get(), ConverterFactoryModule.provideConverterFactory(singletonComponentImpl.baseNetworkModule), BaseUrlModule.provideBaseUrl(singletonComponentImpl.baseNetworkModule));

          case 2:
          // OkHttpClient needs only baseNetworkModule, so it is the bottom of the network chain. A
          // get on any API id walks down to here through retrofitProvider.
          return (T) OkHttpClientModule.provideOkHttpClient(singletonComponentImpl.baseNetworkModule);

          case 3:
          // GooglePayService depends on NetworkModuleTwo and Retrofit, and is in turn the input of
          // WalletRepository (id 6).
          return (T) GooglePayServiceModule.provideGooglePayService(singletonComponentImpl.networkModuleTwo, singletonComponentImpl.retrofitProvider.get());

          case 4:
          return (T) ReportServiceModule.provideReportHttpApiService(singletonComponentImpl.networkModuleFive, singletonComponentImpl.retrofitProvider.get());

          case 5:
          return (T) AdServiceModule.provideAdHttpApiService(singletonComponentImpl.networkModuleThree, singletonComponentImpl.retrofitProvider.get());

          case 6:
          // WalletRepository sits on GooglePayService, which sits on Retrofit. In this component
          // its only consumer is GooglePayTransferActivity's injection.
          return (T) WalletRepoModule.provideWalletRepo(singletonComponentImpl.repoModule, singletonComponentImpl.googlePayServiceProvider.get());

          case 7:
          // Ids 7, 14, 15 and 18 call instance methods on moduleModule and take no other binding
          // as input.
          return (T) singletonComponentImpl.moduleModule.provideAdApiImpl();

          case 8:
          // RecommendFeed wraps ComicApi with repositoryModule. AutoBuyVM and RecommendVM both
          // read it.
          return (T) RecommendRepositoryModule.provideRecommendRepository(singletonComponentImpl.repositoryModule, singletonComponentImpl.comicApiProvider.get());

          case 9:
          // ComicApi is built from NetworkModuleFour and the shared Retrofit through
          // ApiServiceFactory. Most repositories and view models depend on it.
          return (T) ApiServiceFactory.provideApiService(singletonComponentImpl.networkModuleFour, singletonComponentImpl.retrofitProvider.get());

          case 10:
          return (T) BookShelfRepositoryModule.provideBookShelfRepository(singletonComponentImpl.repositoryModule, singletonComponentImpl.comicApiProvider.get());

          case 11:
          return (T) CookbookRepositoryModule.provideCookbookRepository(singletonComponentImpl.repositoryModule, singletonComponentImpl.comicApiProvider.get());

          case 12:
          // The home repository is the only repository that needs the database as well as
          // ComicApi, so a get here can trigger both the network chain and the database binding.
          return (T) ComicHomeRepositoryModule.provideComicHomeRepository(singletonComponentImpl.repositoryModule, singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.comicDatabaseComicHomeRoomProvider.get());

          case 13:
          // The database takes comicRoomModule and the application derived from
          // applicationContextModule. This is the one place the required builder module is read.
          return (T) ComicHomeDatabaseModule.provideComicHomeAppDatabase(singletonComponentImpl.comicRoomModule, ApplicationModule.provideApplication(singletonComponentImpl.applicationContextModule));

          case 14:
          return (T) singletonComponentImpl.moduleModule.provideTeenagerApiImpl();

          case 15:
          return (T) singletonComponentImpl.moduleModule.provideAccountApiApiImpl();

          case 16:
          return (T) DetailsRepositoryModule.provideDetailsRepository(singletonComponentImpl.repositoryModule, singletonComponentImpl.comicApiProvider.get());

          case 17:
          return (T) GuessRepositoryModule.provideGuessRepository(singletonComponentImpl.repositoryModule, singletonComponentImpl.comicApiProvider.get());

          case 18:
          return (T) singletonComponentImpl.moduleModule.providePayBasicsApiImpl();

          case 19:
          return (T) SearchRepositoryModule.provideSearchRepository(singletonComponentImpl.repositoryModule, singletonComponentImpl.comicApiProvider.get());

          // Reached only for an id with no case. The AssertionError carries the id, which shows
          // which provider was created with a bad key.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the root and the activity and view-model components, and adds one binding of its
   * own: the ActivityRetainedLifecycle.
   */
  public static final class ActivityRetainedComponentImpl extends AppComponentModules.ActivityRetainedSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    /**
     * Self-reference handed to child builders and to its SwitchingProvider, matching the pattern
     * used at every level.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public ActivityProvider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonComponentImpl = singletonComponentImpl;


      initialize(savedStateHandleHolderParam);

    }

    /**
     * Builds the single lifecycle provider with id 0, wrapped the same way as the root's singleton
     * bindings.
     */
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.activityRetainedLifecycleProvider = ProviderFactory.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    /**
     * Each call returns a new builder. The activity components it builds all share this retained
     * component and therefore this lifecycle provider.
     */
    @Override
    public ActivityBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements ActivityProvider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // The lifecycle comes from ActivityRetainedLifecycleModule with no arguments. Any
          // sharing of one instance across get calls relies on the ProviderFactory wrapper set in
          // initialize.
          return (T) ActivityRetainedLifecycleModule.provideActivityRetainedLifecycle();

          // Any id other than 0 is rejected with an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Created for each view-model request. It holds one provider per view model, under ids 0 to 29,
   * and builds each view model from singleton bindings reached through the root.
   */
  public static final class ViewModelComponentImpl extends AppComponentModules.ViewModelSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ViewModelComponentImpl viewModelComponentImpl = this;

    public ActivityProvider<AccountManagerVM> accountManagerVMProvider;

    public ActivityProvider<AdNativeModel> adNativeModelProvider;

    public ActivityProvider<AutoBuyVM> autoBuyVMProvider;

    public ActivityProvider<CancellationVM> cancellationVMProvider;

    public ActivityProvider<ComicBookShelfVM> comicBookShelfVMProvider;

    public ActivityProvider<ComicClassifyVM> comicClassifyVMProvider;

    public ActivityProvider<ComicHomeVM> comicHomeVMProvider;

    public ActivityProvider<ComicMineVM> comicMineVMProvider;

    public ActivityProvider<ContentReportVM> contentReportVMProvider;

    public ActivityProvider<DetailsVM> detailsVMProvider;

    public ActivityProvider<ExpenseCalendarVM> expenseCalendarVMProvider;

    public ActivityProvider<FeedbackVM> feedbackVMProvider;

    public ActivityProvider<GuessVM> guessVMProvider;

    public ActivityProvider<InputCodeVM> inputCodeVMProvider;

    public ActivityProvider<InputEmailVM> inputEmailVMProvider;

    public ActivityProvider<LoginVM> loginVMProvider;

    public ActivityProvider<MainVM> mainVMProvider;

    public ActivityProvider<OpenVipVM> openVipVMProvider;

    public ActivityProvider<RankingFragmentVM> rankingFragmentVMProvider;

    public ActivityProvider<RankingVM> rankingVMProvider;

    public ActivityProvider<ReadingChargeVM> readingChargeVMProvider;

    public ActivityProvider<ReadingVM> readingVMProvider;

    public ActivityProvider<RecommendVM> recommendVMProvider;

    public ActivityProvider<RegisterVM> registerVMProvider;

    public ActivityProvider<ResetPasswordVM> resetPasswordVMProvider;

    public ActivityProvider<SearchVM> searchVMProvider;

    public ActivityProvider<SettingVM> settingVMProvider;

    public ActivityProvider<SplashVM> splashVMProvider;

    public ActivityProvider<WalletVM> walletVMProvider;

    public ActivityProvider<WelfareCenterVM> welfareCenterVMProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


      // initialize assigns ids 0 to 24 and initialize2 assigns ids 25 to 29. Both must run before
      // getHiltViewModelMap, which stores the field values as they stand at that moment.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Unlike the singleton bindings, these providers are not wrapped by
      // ProviderFactory.provider, so every get constructs a new view model.
      this.accountManagerVMProvider = new SwitchingProvider<AccountManagerVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.adNativeModelProvider = new SwitchingProvider<AdNativeModel>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.autoBuyVMProvider = new SwitchingProvider<AutoBuyVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.cancellationVMProvider = new SwitchingProvider<CancellationVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.comicBookShelfVMProvider = new SwitchingProvider<ComicBookShelfVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.comicClassifyVMProvider = new SwitchingProvider<ComicClassifyVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.comicHomeVMProvider = new SwitchingProvider<ComicHomeVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.comicMineVMProvider = new SwitchingProvider<ComicMineVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.contentReportVMProvider = new SwitchingProvider<ContentReportVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.detailsVMProvider = new SwitchingProvider<DetailsVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.expenseCalendarVMProvider = new SwitchingProvider<ExpenseCalendarVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.feedbackVMProvider = new SwitchingProvider<FeedbackVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.guessVMProvider = new SwitchingProvider<GuessVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.inputCodeVMProvider = new SwitchingProvider<InputCodeVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.inputEmailVMProvider = new SwitchingProvider<InputEmailVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.loginVMProvider = new SwitchingProvider<LoginVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.mainVMProvider = new SwitchingProvider<MainVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.openVipVMProvider = new SwitchingProvider<OpenVipVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.rankingFragmentVMProvider = new SwitchingProvider<RankingFragmentVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.rankingVMProvider = new SwitchingProvider<RankingVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      this.readingChargeVMProvider = new SwitchingProvider<ReadingChargeVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      this.readingVMProvider = new SwitchingProvider<ReadingVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
      this.recommendVMProvider = new SwitchingProvider<RecommendVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
      this.registerVMProvider = new SwitchingProvider<RegisterVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
      this.resetPasswordVMProvider = new SwitchingProvider<ResetPasswordVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
    }

    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Completes the table with the last five view models. A new view model needs a field, an
      // assignment with an unused id, a case in SwitchingProvider.get and an entry in both key
      // maps.
      this.searchVMProvider = new SwitchingProvider<SearchVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
      this.settingVMProvider = new SwitchingProvider<SettingVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 26);
      this.splashVMProvider = new SwitchingProvider<SplashVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 27);
      this.walletVMProvider = new SwitchingProvider<WalletVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 28);
      this.welfareCenterVMProvider = new SwitchingProvider<WelfareCenterVM>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 29);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each view model's key to its provider. The 30 entries match the expected size given
      // to the builder. Guava's ImmutableMap rejects null values and duplicate keys when built, so
      // an unassigned provider field or two view models sharing one KEY makes this call throw.
      return MapUtil.of(ImmutableMap.builderWithExpectedSize(30).put(AccountManagerHolder.KEY, accountManagerVMProvider).put(AdNativeViewModelMapKey.KEY, adNativeModelProvider).put(AutoBuyViewModelMapKey.KEY, autoBuyVMProvider).put(CancellationViewModelMapKey.KEY, cancellationVMProvider)
          .put(ComicBookShelfViewModelMapKey.KEY, comicBookShelfVMProvider).put(ComicClassifyViewModelMapKey.KEY, comicClassifyVMProvider).put(ComicHomeViewModelMapKey.KEY, comicHomeVMProvider).put(ComicMineViewModelMapKey.KEY, comicMineVMProvider).put(ContentReportViewModelMapKey.KEY, contentReportVMProvider).put(DetailsViewModelMapKey.KEY, detailsVMProvider).put(ExpenseCalendarViewModelMapKey.KEY, expenseCalendarVMProvider)
          .put(FeedbackViewModelMapKey.KEY, feedbackVMProvider).put(GuessViewModelMapKey.KEY, guessVMProvider).put(InputCodeViewModelMapKey.KEY, inputCodeVMProvider).put(InputEmailViewModelMapKey.KEY, inputEmailVMProvider).put(LoginViewModelMapKey.KEY, loginVMProvider).put(MainViewModelMapKey.KEY, mainVMProvider).put(OpenVipViewModelMapKey.KEY, openVipVMProvider)
          .put(RankingFragmentViewModelMapKey.KEY, rankingFragmentVMProvider).put(RankingViewModelMapKey.KEY, rankingVMProvider).put(ReadingChargeViewModelMapKey.KEY, readingChargeVMProvider).put(ReadingViewModelMapKey.KEY, readingVMProvider).put(RecommendViewModelMapKey.KEY, recommendVMProvider).put(RegisterViewModelMapKey.KEY, registerVMProvider).put(ResetPasswordViewModelMapKey.KEY, resetPasswordVMProvider)
          .put(SearchViewModelMapKey.KEY, searchVMProvider).put(SettingViewModelMapKey.KEY, settingVMProvider).put(SplashViewModelMapKey.KEY, splashVMProvider).put(WalletViewModelMapKey.KEY, walletVMProvider).put(WelfareCenterViewModelMapKey.KEY, welfareCenterVMProvider).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map, so no view model here is registered for assisted creation.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Builds a new ProgressReportManager on each call from the ComicApi binding. In this component
     * its only caller is the ReadingVM case, id 21.
     */
    public ProgressReportManager progressReportManager() {
      return new ProgressReportManager(singletonComponentImpl.comicApiProvider.get());
    }

    // Creates the view model selected by id.
    public static final class SwitchingProvider<T> implements ActivityProvider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Selects the view model in get. Ids 0 through 29 are assigned, one per provider field.
       */
      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      /**
       * Constructs a new view model for the id on every call, pulling constructor arguments from
       * the root's singleton providers. As in the root's switch, the cast to T is unchecked.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // Ids 0, 3, 13, 14, 15, 23 and 24 each take the UserApi binding as their only argument.
          return (T) new AccountManagerVM(singletonComponentImpl.loginServiceProvider.get());

          case 1:
          // AdNativeModel takes only the ad API binding supplied by moduleModule.
          return (T) new AdNativeModel(singletonComponentImpl.adApiProvider.get());

          case 2:
          // AutoBuyVM and RecommendVM (id 22) both read the same RecommendFeed provider.
          return (T) new AutoBuyVM(singletonComponentImpl.recommendFeedProvider.get());

          case 3:
          return (T) new CancellationVM(singletonComponentImpl.loginServiceProvider.get());

          case 4:
          // Takes three bindings in the constructor's order: the bookshelf repository, then
          // ComicApi, then the ad API.
          return (T) new ComicBookShelfVM(singletonComponentImpl.bookShelfRepositoryProvider.get(), singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.adApiProvider.get());

          case 5:
          return (T) new ComicClassifyVM(singletonComponentImpl.cookbookRepositoryProvider.get());

          case 6:
          // Takes five bindings, the most of any view model here. A get can trigger the network
          // chain, the database through the home repository, and three moduleModule
          // implementations.
          return (T) new ComicHomeVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.comicHomeRepositoryProvider.get(), singletonComponentImpl.teenagerApiProvider.get(), singletonComponentImpl.accountApiProvider.get(), singletonComponentImpl.adApiProvider.get());

          case 7:
          // ComicMineVM takes the account, teenager, ComicApi and ad bindings, in that order.
          return (T) new ComicMineVM(singletonComponentImpl.accountApiProvider.get(), singletonComponentImpl.teenagerApiProvider.get(), singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.adApiProvider.get());

          case 8:
          return (T) new ContentReportVM(singletonComponentImpl.comicApiProvider.get());

          case 9:
          return (T) new DetailsVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.detailsRepositoryProvider.get());

          case 10:
          return (T) new ExpenseCalendarVM(singletonComponentImpl.comicApiProvider.get());

          case 11:
          return (T) new FeedbackVM(singletonComponentImpl.comicApiProvider.get());

          case 12:
          return (T) new GuessVM(singletonComponentImpl.guessRepositoryProvider.get());

          case 13:
          return (T) new InputCodeVM(singletonComponentImpl.loginServiceProvider.get());

          case 14:
          return (T) new InputEmailVM(singletonComponentImpl.loginServiceProvider.get());

          case 15:
          return (T) new LoginVM(singletonComponentImpl.loginServiceProvider.get());

          case 16:
          // MainVM takes ComicApi, the ad API and the pay API, in that order.
          return (T) new MainVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.adApiProvider.get(), singletonComponentImpl.iPayBasicsApiProvider.get());

          case 17:
          // OpenVipVM takes ComicApi, the pay API and the account API, in that order.
          return (T) new OpenVipVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.iPayBasicsApiProvider.get(), singletonComponentImpl.accountApiProvider.get());

          case 18:
          return (T) new RankingFragmentVM(singletonComponentImpl.comicApiProvider.get());

          case 19:
          return (T) new RankingVM(singletonComponentImpl.comicApiProvider.get());

          case 20:
          return (T) new ReadingChargeVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.adApiProvider.get());

          case 21:
          // ReadingVM is the only view model that also takes a value from this view-model
          // component, through progressReportManager. Each ReadingVM therefore gets its own
          // manager.
          return (T) new ReadingVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.accountApiProvider.get(), singletonComponentImpl.adApiProvider.get(), viewModelComponentImpl.progressReportManager());

          case 22:
          return (T) new RecommendVM(singletonComponentImpl.recommendFeedProvider.get());

          case 23:
          return (T) new RegisterVM(singletonComponentImpl.loginServiceProvider.get());

          case 24:
          return (T) new ResetPasswordVM(singletonComponentImpl.loginServiceProvider.get());

          case 25:
          // SearchVM receives the ComicDatabase binding directly, alongside the search repository,
          // rather than only through a repository.
          return (T) new SearchVM(singletonComponentImpl.searchRepositoryProvider.get(), singletonComponentImpl.comicDatabaseComicHomeRoomProvider.get());

          case 26:
          return (T) new SettingVM(singletonComponentImpl.teenagerApiProvider.get());

          case 27:
          // SplashVM takes ComicApi, the ad API and the account API, in that order.
          return (T) new SplashVM(singletonComponentImpl.comicApiProvider.get(), singletonComponentImpl.adApiProvider.get(), singletonComponentImpl.accountApiProvider.get());

          case 28:
          return (T) new WalletVM(singletonComponentImpl.comicApiProvider.get());

          case 29:
          return (T) new WelfareCenterVM(singletonComponentImpl.comicApiProvider.get());

          // Any id outside 0 to 29 is rejected with an AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment-level component. It adds no bindings of its own, keeps references to every ancestor,
   * and hands view-model factory creation to its activity component.
   */
  public static final class FragmentComponentImpl extends AppComponentModules.FragmentSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl = this;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating here means fragment view models use the same key map and the same retained
      // component as the host activity's view models.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentBuilder viewWithFragmentComponentBuilder() {
      // Each call makes a new builder that carries this fragment component, for views living
      // inside the fragment.
      return new ViewWithFragmentComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragmentComponentImpl);
    }

    /**
     * The body is empty, so RankingFragment receives no fields from this component.
     */
    @Override
    public void injectRankingFragment(RankingFragment rankingFragment) {
    }
  }

  /**
   * Holds only ancestor references and exposes nothing further.
   */
  public static final class ViewWithFragmentComponentImpl extends AppComponentModules.ViewWithFragmentSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl;

    public final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl,
        View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;


    }
  }

  /**
   * Holds only the root reference. The service passed to the builder is not kept.
   */
  public static final class ServiceComponentImpl extends AppComponentModules.ServiceSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ServiceComponentImpl serviceComponentImpl = this;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl, Service serviceParam) {
      this.singletonComponentImpl = singletonComponentImpl;


    }
  }

  /**
   * Activity-level component. It supplies the view-model factory and key map, builds fragment and
   * view components, and performs member injection for activities.
   */
  public static final class ActivityComponentImpl extends AppComponentModules.ActivitySubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl = this;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a factory from the key map and a new ViewModelComponentBuilder on each call. Both
      // are recreated per call, and the builder carries the retained component, so view models
      // created through it reach singletons through the same root.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public ViewModelBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call, sharing this activity's retained component and root.
      return new ViewModelComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The keys are the ViewModelKey classes, which differ from the MapKey keys used in
      // getHiltViewModelMap. Each Boolean comes from that view model's KeyModule.provide. Both
      // maps list the same 30 view models, so adding or removing one needs a matching entry in
      // each.
      return MapUtil.of(ImmutableMap.builderWithExpectedSize(30).put(AccountManagerViewModelKey.KEY, Boolean.valueOf(AccountManagerViewModelModule.KeyModule.provide()))
          .put(AdNativeViewModelKey.KEY, Boolean.valueOf(AdNativeViewModelModule.KeyModule.provide())).put(AutoBuyViewModelKey.KEY, Boolean.valueOf(AutoBuyViewModelModule.KeyModule.provide()))
          .put(CancellationViewModelKey.KEY, Boolean.valueOf(CancellationViewModelModule.KeyModule.provide())).put(ComicBookShelfViewModelKey.KEY, Boolean.valueOf(ComicBookShelfViewModelModule.KeyModule.provide()))
          .put(ComicClassifyViewModelKey.KEY, Boolean.valueOf(ComicClassifyViewModelModule.KeyModule.provide())).put(ComicHomeViewModelKey.KEY, Boolean.valueOf(ComicHomeViewModelModule.KeyModule.provide()))
          .put(ComicMineViewModelKey.KEY, Boolean.valueOf(ComicMineViewModelModule.KeyModule.provide())).put(ContentReportViewModelKey.KEY, Boolean.valueOf(ContentReportViewModelModule.KeyModule.provide()))
          .put(DetailsViewModelKey.KEY, Boolean.valueOf(DetailsViewModelModule.KeyModule.provide())).put(ExpenseCalendarViewModelKey.KEY, Boolean.valueOf(ExpenseCalendarViewModelModule.KeyModule.provide()))
          .put(FeedbackViewModelKey.KEY, Boolean.valueOf(FeedbackViewModelModule.KeyModule.provide())).put(GuessViewModelKey.KEY, Boolean.valueOf(GuessViewModelModule.KeyModule.provide()))
          .put(InputCodeViewModelKey.KEY, Boolean.valueOf(InputCodeViewModelModule.KeyModule.provide())).put(InputEmailViewModelKey.KEY, Boolean.valueOf(InputEmailViewModelModule.KeyModule.provide()))
          .put(LoginViewModelKey.KEY, Boolean.valueOf(LoginViewModelModule.KeyModule.provide()))
          .put(MainViewModelKey.KEY, Boolean.valueOf(MainViewModelModule.KeyModule.provide()))
          .put(OpenVipViewModelKey.KEY, Boolean.valueOf(OpenVipViewModelModule.KeyModule.provide())).put(RankingFragmentViewModelKey.KEY, Boolean.valueOf(RankingFragmentViewModelModule.KeyModule.provide()))
          .put(RankingViewModelKey.KEY, Boolean.valueOf(RankingViewModelModule.KeyModule.provide())).put(ReadingChargeViewModelKey.KEY, Boolean.valueOf(ReadingChargeViewModelModule.KeyModule.provide()))
          .put(ReadingViewModelKey.KEY, Boolean.valueOf(ReadingViewModelModule.KeyModule.provide())).put(RecommendViewModelKey.KEY, Boolean.valueOf(RecommendViewModelModule.KeyModule.provide()))
          .put(RegisterViewModelKey.KEY, Boolean.valueOf(RegisterViewModelModule.KeyModule.provide())).put(ResetPasswordViewModelKey.KEY, Boolean.valueOf(ResetPasswordViewModelModule.KeyModule.provide()))
          .put(SearchViewModelKey.KEY, Boolean.valueOf(SearchViewModelModule.KeyModule.provide())).put(SettingViewModelKey.KEY, Boolean.valueOf(SettingViewModelModule.KeyModule.provide()))
          .put(SplashViewModelKey.KEY, Boolean.valueOf(SplashViewModelModule.KeyModule.provide())).put(WalletViewModelKey.KEY, Boolean.valueOf(WalletViewModelModule.KeyModule.provide()))
          .put(WelfareCenterViewModelKey.KEY, Boolean.valueOf(WelfareCenterViewModelModule.KeyModule.provide())).build());
    }

    @Override
    public FragmentBuilder fragmentComponentBuilder() {
      // Each call makes a new fragment builder carrying this activity component as the parent.
      return new FragmentComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public ViewBuilder viewComponentBuilder() {
      // Each call makes a new view builder for views with no fragment ancestor.
      return new ViewComponentBuilder(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Most inject methods below have empty bodies, so those activities receive nothing from this
     * component. Only GooglePayTransferActivity has a field set.
     */
    @Override
    public void injectAboutAct(AboutAct aboutAct) {
    }

    @Override
    public void injectDarkPatternAct(DarkPatternAct darkPatternAct) {
    }

    @Override
    public void injectSettingAct(SettingAct settingAct) {
    }

    @Override
    public void injectInputCodeAct(InputCodeAct inputCodeAct) {
    }

    @Override
    public void injectResetPasswordAct(ResetPasswordAct resetPasswordAct) {
    }

    @Override
    public void injectInputEmailAct(InputEmailAct inputEmailAct) {
    }

    @Override
    public void injectLoginAct(LoginAct loginAct) {
    }

    @Override
    public void injectRegisterAct(RegisterAct registerAct) {
    }

    @Override
    public void injectCancellationAct(CancellationAct cancellationAct) {
    }

    @Override
    public void injectFeedbackAct(FeedbackAct feedbackAct) {
    }

    @Override
    public void injectAccountManagerAct(AccountManagerAct accountManagerAct) {
    }

    @Override
    public void injectRankingActivity(RankingActivity rankingActivity) {
    }

    @Override
    public void injectReadingActivity(ReadingActivity readingActivity) {
    }

    @Override
    public void injectDetailsActivity(DetailsActivity detailsActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectWalletActivity(WalletActivity walletActivity) {
    }

    @Override
    public void injectAutoBuyActivity(AutoBuyActivity autoBuyActivity) {
    }

    @Override
    public void injectOpenVipActivity(OpenVipActivity openVipActivity) {
    }

    @Override
    public void injectWelfareCenterActivity(WelfareCenterActivity welfareCenterActivity) {
    }

    @Override
    public void injectRecommendActivity(RecommendActivity recommendActivity) {
    }

    @Override
    public void injectContentReportActivity(ContentReportActivity contentReportActivity) {
    }

    @Override
    public void injectExpenseCalendarActivity(ExpenseCalendarActivity expenseCalendarActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectGooglePayTransferActivity(
        GooglePayTransferActivity googlePayTransferActivity) {
      // Hands off to the private helper, which performs the single field injection.
      injectGooglePayTransferActivity2(googlePayTransferActivity);
    }

    /**
     * Returns the same instance it received. Callers may ignore the result, as the public inject
     * method does.
     */
    @CanIgnoreReturnValue
    private GooglePayTransferActivity injectGooglePayTransferActivity2(
        GooglePayTransferActivity instance) {
      // Fetches WalletRepository from the singleton provider (id 6), which builds GooglePayService
      // and Retrofit underneath when needed, then sets it on the activity through
      // GooglePayTransferInjector.
      GooglePayTransferInjector.injectWalletRepo(instance, singletonComponentImpl.walletRepoProvider.get());
      return instance;
    }
  }

  /**
   * View component for a view attached to an activity. It keeps ancestor references up to the
   * activity component and adds no bindings.
   */
  public static final class ViewComponentImpl extends AppComponentModules.ViewSubcomponent {
    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final ViewComponentImpl viewComponentImpl = this;

    public ViewComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }
  }
}
