/*
 * Declares the Dagger component tree that backs the app's Hilt dependency injection. SingletonC is
 * the root and installs the app-wide modules. Through builder entry points it hands out
 * ActivityRetainedC and ServiceC; ActivityRetainedC hands out ActivityC, which in turn hands out
 * FragmentC, ViewC and ViewModelC, and FragmentC produces ViewWithFragmentC. A child sees every
 * binding of its ancestors, so a scoped object lives exactly as long as the component that owns
 * its scope. Creating a ViewModel spans two components: the class-name keys live in
 * ActivityRetainedC and the matching constructors live in ViewModelC.
 */
package com.selrinia.comic.overseas;

import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationAct_GeneratedInjector;
import com.mg.overseas.moduleaccountoverseas.cancellation.CancellationVM_HiltModules;
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeAct_GeneratedInjector;
import com.mg.overseas.moduleaccountoverseas.inputcode.InputCodeVM_HiltModules;
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailAct_GeneratedInjector;
import com.mg.overseas.moduleaccountoverseas.inputemail.InputEmailVM_HiltModules;
import com.mg.overseas.moduleaccountoverseas.login.LoginAct_GeneratedInjector;
import com.mg.overseas.moduleaccountoverseas.login.LoginVM_HiltModules;
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerAct_GeneratedInjector;
import com.mg.overseas.moduleaccountoverseas.manager.AccountManagerVM_HiltModules;
import com.mg.overseas.moduleaccountoverseas.net.LoginHttpApiEntryPoint;
import com.mg.overseas.moduleaccountoverseas.net.NetworkModule;
import com.mg.overseas.moduleaccountoverseas.register.RegisterAct_GeneratedInjector;
import com.mg.overseas.moduleaccountoverseas.register.RegisterVM_HiltModules;
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordAct_GeneratedInjector;
import com.mg.overseas.moduleaccountoverseas.resetpassword.ResetPasswordVM_HiltModules;
import com.selrinia.comic.base.di.CoroutinesModule;
import com.selrinia.comic.base.di.http.BaseNetworkModule;
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayImpl;
import com.selrinia.comic.modulepaybasicsgoogle.GooglePayTransferActivity_GeneratedInjector;
import com.selrinia.comic.modulepaybasicsgoogle.RepoModule;
import com.selrinia.comic.overseas.ad.SplashActivity_GeneratedInjector;
import com.selrinia.comic.overseas.ad.SplashVM_HiltModules;
import com.selrinia.comic.overseas.details.DetailsActivity_GeneratedInjector;
import com.selrinia.comic.overseas.details.DetailsVM_HiltModules;
import com.selrinia.comic.overseas.di.module.ModuleModule;
import com.selrinia.comic.overseas.di.room.ComicRoomModule;
import com.selrinia.comic.overseas.feedback.FeedbackAct_GeneratedInjector;
import com.selrinia.comic.overseas.feedback.FeedbackVM_HiltModules;
import com.selrinia.comic.overseas.guess.GuessVM_HiltModules;
import com.selrinia.comic.overseas.main.bookshelf.ComicBookShelfVM_HiltModules;
import com.selrinia.comic.overseas.main.classify.ComicClassifyVM_HiltModules;
import com.selrinia.comic.overseas.main.home.ComicHomeVM_HiltModules;
import com.selrinia.comic.overseas.main.mine.ComicMineVM_HiltModules;
import com.selrinia.comic.overseas.ranking.RankingActivity_GeneratedInjector;
import com.selrinia.comic.overseas.ranking.RankingFragmentVM_HiltModules;
import com.selrinia.comic.overseas.ranking.RankingFragment_GeneratedInjector;
import com.selrinia.comic.overseas.ranking.RankingVM_HiltModules;
import com.selrinia.comic.overseas.reading.ReadingActivity_GeneratedInjector;
import com.selrinia.comic.overseas.reading.ReadingVM_HiltModules;
import com.selrinia.comic.overseas.reading.charge.ReadingChargeVM_HiltModules;
import com.selrinia.comic.overseas.recommend.RecommendActivity_GeneratedInjector;
import com.selrinia.comic.overseas.recommend.RecommendVM_HiltModules;
import com.selrinia.comic.overseas.search.SearchActivity_GeneratedInjector;
import com.selrinia.comic.overseas.search.SearchVM_HiltModules;
import com.selrinia.comic.overseas.setting.AboutAct_GeneratedInjector;
import com.selrinia.comic.overseas.setting.DarkPatternAct_GeneratedInjector;
import com.selrinia.comic.overseas.setting.SettingAct_GeneratedInjector;
import com.selrinia.comic.overseas.setting.SettingVM_HiltModules;
import com.selrinia.comic.overseas.ui.ad.AdNativeModel_HiltModules;
import com.selrinia.comic.overseas.ui.autobuy.AutoBuyActivity_GeneratedInjector;
import com.selrinia.comic.overseas.ui.autobuy.AutoBuyVM_HiltModules;
import com.selrinia.comic.overseas.ui.content_blocking.ContentBlockingActivity_GeneratedInjector;
import com.selrinia.comic.overseas.ui.content_blocking.ContentBlockingVM_HiltModules;
import com.selrinia.comic.overseas.ui.content_report.ContentReportActivity_GeneratedInjector;
import com.selrinia.comic.overseas.ui.content_report.ContentReportVM_HiltModules;
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarActivity_GeneratedInjector;
import com.selrinia.comic.overseas.ui.expensecalendar.ExpenseCalendarVM_HiltModules;
import com.selrinia.comic.overseas.ui.openvip.OpenVipActivity_GeneratedInjector;
import com.selrinia.comic.overseas.ui.openvip.OpenVipVM_HiltModules;
import com.selrinia.comic.overseas.ui.wallet.WalletActivity_GeneratedInjector;
import com.selrinia.comic.overseas.ui.wallet.WalletVM_HiltModules;
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterActivity_GeneratedInjector;
import com.selrinia.comic.overseas.ui.welfarecenter.WelfareCenterVM_HiltModules;
import com.selrinia.http.ReportHttpApiEntryPoint;
import com.netease.ad.http.AdHttpApiEntryPoint;

import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules, whose annotations Dagger
 * reads; the private constructor keeps the holder itself from being instantiated.
 */
public final class MyApp_HiltComponents {
  private MyApp_HiltComponents() {
  }

  @ActivityScoped
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          com.selrinia.comic.base.di.Module.class,
          MyApp_HiltComponents.ActivityBaseModule.class,
          MyApp_HiltComponents.ActivityExtrasModule.class
      }
  )
  public static abstract class ActivityC implements CancellationAct_GeneratedInjector,
      InputCodeAct_GeneratedInjector,
      InputEmailAct_GeneratedInjector,
      LoginAct_GeneratedInjector,
      AccountManagerAct_GeneratedInjector,
      RegisterAct_GeneratedInjector,
      ResetPasswordAct_GeneratedInjector,
      GooglePayTransferActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      DetailsActivity_GeneratedInjector,
      FeedbackAct_GeneratedInjector,
      RankingActivity_GeneratedInjector,
      ReadingActivity_GeneratedInjector,
      RecommendActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      AboutAct_GeneratedInjector,
      SettingAct_GeneratedInjector,
      AutoBuyActivity_GeneratedInjector,
      ExpenseCalendarActivity_GeneratedInjector,
      OpenVipActivity_GeneratedInjector,
      WalletActivity_GeneratedInjector,
      WelfareCenterActivity_GeneratedInjector,
      ContentReportActivity_GeneratedInjector,
      DarkPatternAct_GeneratedInjector,
      ContentBlockingActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's ViewModel factory calls this to build a fresh ViewModelC for every ViewModel it
    // creates, so @ViewModelScoped objects are shared only inside one ViewModel's own dependency
    // graph.
    @Override
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    // Raw Set of the ViewModel class names contributed by the KeyModules in ActivityRetainedC,
    // visible here because ActivityC is that component's child. The factory routes a request
    // through Hilt only when the class name is in this set, and any other class falls back to the
    // default factory. Example: a request for ReadingVM finds its name here, so the factory builds
    // a ViewModelC and looks the class up in that component's map.
    @Override
    @HiltViewModelMap.KeySet
    public abstract Set getViewModelKeys();
  }

  /**
   * Outlives activity recreation on configuration change. Every ViewModel key here needs a
   * matching BindsModule in ViewModelC: both lists currently name the same 31 ViewModels. A key
   * with no binding lets the factory accept a class it then cannot construct.
   */
  @Subcomponent(
      modules = {
          AccountManagerVM_HiltModules.KeyModule.class,
          AdNativeModel_HiltModules.KeyModule.class,
          AutoBuyVM_HiltModules.KeyModule.class,
          CancellationVM_HiltModules.KeyModule.class,
          ComicBookShelfVM_HiltModules.KeyModule.class,
          ComicClassifyVM_HiltModules.KeyModule.class,
          ComicHomeVM_HiltModules.KeyModule.class,
          ComicMineVM_HiltModules.KeyModule.class,
          ContentBlockingVM_HiltModules.KeyModule.class,
          ContentReportVM_HiltModules.KeyModule.class,
          DetailsVM_HiltModules.KeyModule.class,
          ExpenseCalendarVM_HiltModules.KeyModule.class,
          FeedbackVM_HiltModules.KeyModule.class,
          GuessVM_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InputCodeVM_HiltModules.KeyModule.class,
          InputEmailVM_HiltModules.KeyModule.class,
          LoginVM_HiltModules.KeyModule.class,
          MainVM_HiltModules.KeyModule.class,
          MyApp_HiltComponents.ActivityRetainedBaseModule.class,
          MyApp_HiltComponents.ActivityRetainedExtrasModule.class,
          OpenVipVM_HiltModules.KeyModule.class,
          RankingFragmentVM_HiltModules.KeyModule.class,
          RankingVM_HiltModules.KeyModule.class,
          ReadingChargeVM_HiltModules.KeyModule.class,
          ReadingVM_HiltModules.KeyModule.class,
          RecommendVM_HiltModules.KeyModule.class,
          RegisterVM_HiltModules.KeyModule.class,
          ResetPasswordVM_HiltModules.KeyModule.class,
          SearchVM_HiltModules.KeyModule.class,
          SettingVM_HiltModules.KeyModule.class,
          SplashVM_HiltModules.KeyModule.class,
          WalletVM_HiltModules.KeyModule.class,
          WelfareCenterVM_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * Child of ActivityC for views attached directly to an activity. It lists no modules and no
   * injector interfaces, so it adds no bindings beyond its ancestors' and no view is
   * member-injected through it here.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewC implements ViewComponent,
      GeneratedComponent {
  }

  /**
   * Per-fragment component. RankingFragment is the only fragment whose injector interface is
   * listed, so it is the only fragment that gets field injection from this graph.
   * FragmentEntryPoint lets fragment ViewModel lookups use the same Hilt factory that activities
   * use, and the builder entry point creates ViewWithFragmentC for views inside the fragment.
   */
  @Subcomponent(
      modules = MyApp_HiltComponents.FragmentModule.class
  )
  @FragmentScoped
  public static abstract class FragmentC implements RankingFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Child of FragmentC for views created inside a fragment. Unlike ViewC it also sees
   * fragment-level bindings; like ViewC it declares no modules or injectors.
   */
  @Subcomponent
  @ViewScoped
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  /**
   * Built anew for each ViewModel through the builder exposed by ActivityC. Each BindsModule adds
   * one entry, keyed by ViewModel class name, to the map that ViewModelFactoriesEntryPoint
   * exposes, and the factory reads that map only after the key-set check passes. This component is
   * a child of ActivityRetainedC, so ViewModel constructors resolve against the retained and
   * singleton graphs and never against an activity or fragment graph.
   */
  @Subcomponent(
      modules = {
          AccountManagerVM_HiltModules.BindsModule.class,
          AdNativeModel_HiltModules.BindsModule.class,
          AutoBuyVM_HiltModules.BindsModule.class,
          CancellationVM_HiltModules.BindsModule.class,
          ComicBookShelfVM_HiltModules.BindsModule.class,
          ComicClassifyVM_HiltModules.BindsModule.class,
          ComicHomeVM_HiltModules.BindsModule.class,
          ComicMineVM_HiltModules.BindsModule.class,
          ContentBlockingVM_HiltModules.BindsModule.class,
          ContentReportVM_HiltModules.BindsModule.class,
          DetailsVM_HiltModules.BindsModule.class,
          ExpenseCalendarVM_HiltModules.BindsModule.class,
          FeedbackVM_HiltModules.BindsModule.class,
          GuessVM_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InputCodeVM_HiltModules.BindsModule.class,
          InputEmailVM_HiltModules.BindsModule.class,
          LoginVM_HiltModules.BindsModule.class,
          MainVM_HiltModules.BindsModule.class,
          OpenVipVM_HiltModules.BindsModule.class,
          RankingFragmentVM_HiltModules.BindsModule.class,
          RankingVM_HiltModules.BindsModule.class,
          ReadingChargeVM_HiltModules.BindsModule.class,
          ReadingVM_HiltModules.BindsModule.class,
          RecommendVM_HiltModules.BindsModule.class,
          RegisterVM_HiltModules.BindsModule.class,
          ResetPasswordVM_HiltModules.BindsModule.class,
          SearchVM_HiltModules.BindsModule.class,
          SettingVM_HiltModules.BindsModule.class,
          SplashVM_HiltModules.BindsModule.class,
          WalletVM_HiltModules.BindsModule.class,
          WelfareCenterVM_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          BaseNetworkModule.class,
          ComicRoomModule.class,
          CoroutinesModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ModuleModule.class,
          MyApp_HiltComponents.SingletonBaseModule.class,
          MyApp_HiltComponents.SingletonExtrasModule.class,
          NetworkModule.class,
          com.selrinia.comic.modulepaybasicsgoogle.NetworkModule.class,
          com.selrinia.comic.overseas.api.NetworkModule.class,
          com.selrinia.http.NetworkModule.class,
          com.netease.ad.http.NetworkModule.class,
          RepoModule.class,
          unnamed.RepositoryModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements LoginHttpApiEntryPoint,
      GooglePayImpl.GooglePayServiceEntryPoint,
      MyApp_GeneratedInjector,
      ReportHttpApiEntryPoint,
      AdHttpApiEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Per-service component, obtained through the service builder entry point on SingletonC. It
   * lists no modules or injectors, so no service is member-injected through it here.
   */
  @Subcomponent
  @ServiceScoped
  public static abstract class ServiceC implements ServiceComponent,
      GeneratedComponent {
  }

  /**
   * Empty, so it adds no bindings to ActivityRetainedC. Removing it means also removing it from
   * that component's module list, or the build fails on the missing class.
   */
  @Module
  public interface ActivityRetainedBaseModule {
  }

  /**
   * Empty, like ActivityRetainedBaseModule, so ActivityRetainedC's bindings come only from the
   * KeyModules, the lifecycle module and its ancestors.
   */
  @Module
  public interface ActivityRetainedExtrasModule {
  }

  /**
   * Empty, so every singleton binding comes from the other modules installed in SingletonC; its
   * entry in that list must go with it if it is ever removed.
   */
  @Module
  public interface SingletonBaseModule {
  }

  /**
   * Empty, like SingletonBaseModule. Listing it in SingletonC changes no binding and cannot cause
   * a duplicate-binding clash.
   */
  @Module
  public interface SingletonExtrasModule {
  }

  @Module
  public interface FragmentModule {
  }

  /**
   * Empty: contributes no bindings to ActivityC. The com.selrinia.comic.base.di.Module in that list
   * is fully qualified because its simple name would clash with the dagger.Module import.
   */
  @Module
  public interface ActivityBaseModule {
  }

  /**
   * Empty, like ActivityBaseModule, so ActivityC's own bindings come only from the wrapper modules
   * and com.selrinia.comic.base.di.Module.
   */
  @Module
  public interface ActivityExtrasModule {
  }
}
