/*
 * Declares the Dagger component tree for the app's Hilt injection, with AppComponent as the
 * singleton root. The small binding modules at the end make the parent-child links: each names one
 * subcomponent and binds that subcomponent's Builder to a broader builder interface, and the
 * parent component lists the module. AppComponent owns the activity-retained and service
 * subcomponents, and the retained one owns the activity and view-model subcomponents. The activity
 * one owns the fragment and view subcomponents, and the fragment one owns the view-with-fragment
 * subcomponent. Each component's implements list states the entry points it exposes, and its scope
 * annotation decides how long its scoped bindings live.
 */
package com.selrinia.comic.overseas;

import com.selrinia.comic.modulepaybasicsgoogle.GooglePayImpl;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import javax.inject.Singleton;

import unnamed.AboutActComponent;
import unnamed.AccountModule;
import com.selrinia.comic.overseas.ActivityComponentBuilder;
import unnamed.ActivityComponentManager;
import unnamed.ActivityModule;
import unnamed.ActivityRetainedBindsModule;
import unnamed.ActivityRetainedComponent;
import unnamed.ActivityRetainedComponentBuilder;
import unnamed.ActivityRetainedEntryPoint;
import unnamed.ActivityRetainedProvidesModule;
import unnamed.ActivityRetainedScoped;
import unnamed.ActivityScoped;
import unnamed.AppModule;
import unnamed.AutoBuyActivityComponent;
import dagger.Binds;
import unnamed.CacheModule;
import unnamed.Component;
import unnamed.ConfigModule;
import unnamed.ContentReportActivityComponent;
import unnamed.CoroutineModule;
import unnamed.DarkPatternActComponent;
import unnamed.DatabaseModule;
import unnamed.DetailsActivityComponent;
import unnamed.DisableInstallInCheck;
import unnamed.ErrorModule;
import unnamed.FeedbackActComponent;
import unnamed.FileModule;
import unnamed.FragmentComponent;
import unnamed.FragmentComponentBuilder;
import unnamed.FragmentContextFix;
import unnamed.FragmentInjector;
import unnamed.FragmentScoped;
import unnamed.GeneratedComponentBase;
import unnamed.GooglePayTransferActivityComponent;
import unnamed.MainActivityComponent;
import dagger.Module;
import unnamed.NetworkModule;
import unnamed.PrefsModule;
import unnamed.RankingActivityComponent;
import unnamed.ReadingActivityComponent;
import unnamed.RecommendActivityComponent;
import unnamed.RepositoryModule;
import unnamed.SearchActivityComponent;
import unnamed.SecurityModule;
import unnamed.ServiceComponent;
import unnamed.ServiceComponentBuilder;
import unnamed.ServiceComponentManager;
import unnamed.ServiceScoped;
import unnamed.SessionModule;
import unnamed.SettingActComponent;
import dagger.hilt.components.SingletonComponent;
import unnamed.SingletonEntryPointOne;
import unnamed.SingletonEntryPointTwo;
import unnamed.SingletonEntryPointThree;
import unnamed.SingletonEntryPointFour;
import unnamed.SingletonEntryPointFive;
import unnamed.SingletonEntryPointSix;
import unnamed.SingletonEntryPointSeven;
import unnamed.SingletonEntryPointNine;
import unnamed.SingletonEntryPointTen;
import unnamed.SingletonEntryPointEleven;
import unnamed.SingletonEntryPointTwelve;
import unnamed.SingletonEntryPointSeventeen;
import unnamed.SingletonEntryPointEighteen;
import unnamed.SingletonEntryPointNineteen;
import unnamed.SingletonEntryPointTwenty;
import unnamed.SingletonEntryPointTwentyOne;
import unnamed.SingletonEntryPointTwentyTwo;
import unnamed.SplashActivityComponent;
import unnamed.Subcomponent;
import unnamed.ViewComponent;
import unnamed.ViewComponentBuilder;
import unnamed.ViewModelComponent;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelModulesOne;
import unnamed.ViewModelModulesTwo;
import unnamed.ViewModelModulesThree;
import unnamed.ViewModelModulesFour;
import unnamed.ViewModelModulesFive;
import unnamed.ViewModelModulesSix;
import unnamed.ViewModelModulesSeven;
import unnamed.ViewModelModulesEight;
import unnamed.ViewModelModulesNine;
import unnamed.ViewModelModulesTen;
import unnamed.ViewModelModulesEleven;
import unnamed.ViewModelModulesTwelve;
import unnamed.ViewModelModulesThirteen;
import unnamed.ViewModelModulesFourteen;
import unnamed.ViewModelModulesFifteen;
import unnamed.ViewModelModulesSixteen;
import unnamed.ViewModelModulesSeventeen;
import unnamed.ViewModelModulesEighteen;
import unnamed.ViewModelModulesNineteen;
import unnamed.ViewModelModulesTwenty;
import unnamed.ViewModelModulesTwentyOne;
import unnamed.ViewModelModulesTwentyTwo;
import unnamed.ViewModelModulesTwentyThree;
import unnamed.ViewModelModulesTwentyFour;
import unnamed.ViewModelModulesTwentyFive;
import unnamed.ViewModelModulesTwentySix;
import unnamed.ViewModelModulesTwentySeven;
import unnamed.ViewModelModulesTwentyEight;
import unnamed.ViewModelModulesTwentyNine;
import unnamed.ViewModelScoped;
import unnamed.ViewScoped;
import unnamed.ViewWithFragmentComponent;
import unnamed.ViewWithFragmentComponentBuilder;

/**
 * Dependency-injection component hierarchy and the modules that bind each subcomponent's builder.
 */
public final class AppComponentModules {
  /**
   * The private constructor means the class only groups the nested declarations.
   */
  private AppComponentModules() {
  }

  /**
   * Lists no modules of its own, so its bindings come from FragmentSubcomponent and that
   * component's ancestors. ViewScoped bindings are shared within one instance of it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent, GeneratedComponentBase {
    /**
     * ViewWithFragmentBindingModule binds this as ViewWithFragmentComponentBuilder, which is how
     * FragmentSubcomponent hands out the builder.
     */
    @Subcomponent.Builder
    public interface ViewWithFragmentSubcomponentBuilder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installs ViewWithFragmentBindingModule, which makes ViewWithFragmentSubcomponent its child.
   * The ViewWithFragmentComponentBuilderEntryPoint it implements is how view code that belongs to
   * a fragment reaches that child's builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentBindingModule.class
  )
  @FragmentScoped
  public abstract static class FragmentSubcomponent implements FragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponentBase {
    /**
     * FragmentBindingModule exposes this as FragmentComponentBuilder inside ActivitySubcomponent.
     */
    @Subcomponent.Builder
    public interface FragmentSubcomponentBuilder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivitySubcomponent through ViewBindingModule. It has no modules, so everything it
   * injects comes from the activity chain above it.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewSubcomponent implements ViewComponent, GeneratedComponentBase {
    /**
     * Reached through ViewComponentBuilderEntryPoint on ActivitySubcomponent.
     */
    @Subcomponent.Builder
    public interface ViewSubcomponentBuilder extends ViewComponentBuilder {
    }
  }

  /**
   * Receives each view model's binds module. MainViewModelModule.ViewModelBindsModule, for
   * example, binds MainVM into the HiltViewModelMap keyed by MainVM.class. The matching key
   * modules are listed in ActivityRetainedSubcomponent, so a new view model needs an entry in both
   * lists: the factory checks the key set before it asks this component's map.
   */
  @Subcomponent(
      modules = {
          ViewModelModulesOne.ViewModelBindsModule.class,
          ViewModelModulesTwo.ViewModelBindsModule.class,
          ViewModelModulesThree.ViewModelBindsModule.class,
          ViewModelModulesFour.ViewModelBindsModule.class,
          ViewModelModulesFive.ViewModelBindsModule.class,
          ViewModelModulesSix.ViewModelBindsModule.class,
          ViewModelModulesSeven.ViewModelBindsModule.class,
          ViewModelModulesEight.ViewModelBindsModule.class,
          ViewModelModulesNine.ViewModelBindsModule.class,
          ViewModelModulesTen.ViewModelBindsModule.class,
          ViewModelModulesEleven.ViewModelBindsModule.class,
          ViewModelModulesTwelve.ViewModelBindsModule.class,
          ViewModelModulesThirteen.ViewModelBindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ViewModelModulesFourteen.ViewModelBindsModule.class,
          ViewModelModulesFifteen.ViewModelBindsModule.class,
          ViewModelModulesSixteen.ViewModelBindsModule.class,
          MainViewModelModule.ViewModelBindsModule.class,
          ViewModelModulesSeventeen.ViewModelBindsModule.class,
          ViewModelModulesEighteen.ViewModelBindsModule.class,
          ViewModelModulesNineteen.ViewModelBindsModule.class,
          ViewModelModulesTwenty.ViewModelBindsModule.class,
          ViewModelModulesTwentyOne.ViewModelBindsModule.class,
          ViewModelModulesTwentyTwo.ViewModelBindsModule.class,
          ViewModelModulesTwentyThree.ViewModelBindsModule.class,
          ViewModelModulesTwentyFour.ViewModelBindsModule.class,
          ViewModelModulesTwentyFive.ViewModelBindsModule.class,
          ViewModelModulesTwentySix.ViewModelBindsModule.class,
          ViewModelModulesTwentySeven.ViewModelBindsModule.class,
          ViewModelModulesTwentyEight.ViewModelBindsModule.class,
          ViewModelModulesTwentyNine.ViewModelBindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponentBase {
    // ViewModelBindingModule binds this to ViewModelComponentBuilder, and
    // ActivityRetainedSubcomponent installs that module, so each retained component can build
    // view-model components.
    @Subcomponent.Builder
    public interface ViewModelSubcomponentBuilder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Scoped per activity. Its modules add the activity-level bindings, and FragmentBindingModule
   * and ViewBindingModule make the fragment and view subcomponents its children. The interfaces it
   * implements are what code holding the activity component can cast it to. They include
   * DefaultViewModelFactories.ActivityEntryPoint, which the activity bases reach through
   * getDefaultViewModelProviderFactory.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          com.selrinia.comic.base.di.Module.class,
          FragmentBindingModule.class,
          ViewBindingModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivitySubcomponent implements SingletonEntryPointOne, SingletonEntryPointTwo, SingletonEntryPointThree, SingletonEntryPointFour, SingletonEntryPointFive, SingletonEntryPointSix, SingletonEntryPointSeven, GooglePayTransferActivityComponent, MainActivityComponent, SplashActivityComponent, DetailsActivityComponent, FeedbackActComponent, RankingActivityComponent, ReadingActivityComponent, RecommendActivityComponent, SearchActivityComponent, AboutActComponent, DarkPatternActComponent, SettingActComponent, AutoBuyActivityComponent, ContentReportActivityComponent, SingletonEntryPointEighteen, SingletonEntryPointTwentyOne, SingletonEntryPointNineteen, SingletonEntryPointTwenty, SingletonEntryPointTwentyTwo, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponentBase {
    // ActivityBindingModule binds this as ActivityComponentBuilder. The retained component
    // implements ActivityComponentBuilderEntryPoint, and the activity component manager gets the
    // builder there.
    @Subcomponent.Builder
    public interface ActivitySubcomponentBuilder extends ActivityComponentBuilder {
    }
  }

  /**
   * Under ActivityRetainedScoped it outlives activity recreation. Besides the binding modules for
   * its activity and view-model children, it collects each view model's key module.
   * MainViewModelModule.ViewModelKeyModule, for example, adds MainVM.class with the value true to
   * the HiltViewModelMap.KeySet map, which marks MainVM as created through injection.
   */
  @Subcomponent(
      modules = {
          ViewModelModulesOne.ViewModelKeyModule.class,
          ViewModelModulesTwo.ViewModelKeyModule.class,
          ViewModelModulesThree.ViewModelKeyModule.class,
          ViewModelModulesFour.ViewModelKeyModule.class,
          ViewModelModulesFive.ViewModelKeyModule.class,
          ViewModelModulesSix.ViewModelKeyModule.class,
          ViewModelModulesSeven.ViewModelKeyModule.class,
          ViewModelModulesEight.ViewModelKeyModule.class,
          ViewModelModulesNine.ViewModelKeyModule.class,
          ViewModelModulesTen.ViewModelKeyModule.class,
          ViewModelModulesEleven.ViewModelKeyModule.class,
          ViewModelModulesTwelve.ViewModelKeyModule.class,
          ViewModelModulesThirteen.ViewModelKeyModule.class,
          ActivityRetainedProvidesModule.class,
          ActivityRetainedBindsModule.class,
          ViewModelModulesFourteen.ViewModelKeyModule.class,
          ViewModelModulesFifteen.ViewModelKeyModule.class,
          ViewModelModulesSixteen.ViewModelKeyModule.class,
          MainViewModelModule.ViewModelKeyModule.class,
          ActivityBindingModule.class,
          ViewModelBindingModule.class,
          ViewModelModulesSeventeen.ViewModelKeyModule.class,
          ViewModelModulesEighteen.ViewModelKeyModule.class,
          ViewModelModulesNineteen.ViewModelKeyModule.class,
          ViewModelModulesTwenty.ViewModelKeyModule.class,
          ViewModelModulesTwentyOne.ViewModelKeyModule.class,
          ViewModelModulesTwentyTwo.ViewModelKeyModule.class,
          ViewModelModulesTwentyThree.ViewModelKeyModule.class,
          ViewModelModulesTwentyFour.ViewModelKeyModule.class,
          ViewModelModulesTwentyFive.ViewModelKeyModule.class,
          ViewModelModulesTwentySix.ViewModelKeyModule.class,
          ViewModelModulesTwentySeven.ViewModelKeyModule.class,
          ViewModelModulesTwentyEight.ViewModelKeyModule.class,
          ViewModelModulesTwentyNine.ViewModelKeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedEntryPoint, GeneratedComponentBase {
    // Bound as ActivityRetainedComponentBuilder through ActivityRetainedBindingModule, which
    // AppComponent lists.
    @Subcomponent.Builder
    public interface ActivityRetainedSubcomponentBuilder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-scoped child of AppComponent through ServiceBindingModule. It declares no modules of
   * its own.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceSubcomponent implements ServiceComponent, GeneratedComponentBase {
    /**
     * Reached through ServiceComponentBuilderEntryPoint, which AppComponent implements.
     */
    @Subcomponent.Builder
    public interface ServiceSubcomponentBuilder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          NetworkModule.class,
          DatabaseModule.class,
          CoroutineModule.class,
          CacheModule.class,
          ErrorModule.class,
          ActivityRetainedBindingModule.class,
          ServiceBindingModule.class,
          SecurityModule.class,
          ConfigModule.class,
          AccountModule.class,
          PrefsModule.class,
          FileModule.class,
          SessionModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  public abstract static class AppComponent implements SingletonEntryPointTen, GooglePayImpl.GooglePayServiceEntryPoint, SingletonEntryPointEleven, SingletonEntryPointTwelve, SingletonEntryPointNine, FragmentContextFix.FragmentContextFixEntryPoint, SingletonEntryPointSeventeen, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponentBase {
  }

  @Module(
      subcomponents = ViewWithFragmentSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentBindingModule {
    /**
     * Lets code in FragmentSubcomponent request ViewWithFragmentComponentBuilder and receive this
     * subcomponent's builder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentSubcomponent.ViewWithFragmentSubcomponentBuilder builder);
  }

  @Module(
      subcomponents = FragmentSubcomponent.class
  )
  @DisableInstallInCheck
  public interface FragmentBindingModule {
    /**
     * A request to ActivitySubcomponent for FragmentComponentBuilder gets FragmentSubcomponent's
     * builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentSubcomponent.FragmentSubcomponentBuilder builder);
  }

  @Module(
      subcomponents = ViewSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewBindingModule {
    /**
     * The same kind of binding for views that have no fragment, exposed in ActivitySubcomponent.
     */
    @Binds
    ViewComponentBuilder bind(ViewSubcomponent.ViewSubcomponentBuilder builder);
  }

  @Module(
      subcomponents = ViewModelSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ViewModelBindingModule {
    /**
     * Listed in ActivityRetainedSubcomponent, so each view-model component is created as a child
     * of the retained component and not of an activity component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelSubcomponent.ViewModelSubcomponentBuilder builder);
  }

  @Module(
      subcomponents = ActivitySubcomponent.class
  )
  @DisableInstallInCheck
  public interface ActivityBindingModule {
    /**
     * Makes ActivitySubcomponent a child of the retained component. Without it,
     * ActivityComponentBuilder would have no binding there.
     */
    @Binds
    ActivityComponentBuilder bind(ActivitySubcomponent.ActivitySubcomponentBuilder builder);
  }

  @Module(
      subcomponents = ActivityRetainedSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedBindingModule {
    /**
     * Listed in AppComponent, which attaches the retained subcomponent to the root.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedSubcomponent.ActivityRetainedSubcomponentBuilder builder);
  }

  @Module(
      subcomponents = ServiceSubcomponent.class
  )
  @DisableInstallInCheck
  public interface ServiceBindingModule {
    /**
     * Listed in AppComponent, which attaches the service subcomponent to the root.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceSubcomponent.ServiceSubcomponentBuilder builder);
  }
}
