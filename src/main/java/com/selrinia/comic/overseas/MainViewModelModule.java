/*
 * Registers MainVM with Hilt's view-model support in two halves. One module binds the injected
 * MainVM into the HiltViewModelMap under its class. The other adds that class, mapped to true, to
 * the key set the factory checks.
 */
package com.selrinia.comic.overseas;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import unnamed.ViewModelComponent;
import unnamed.OriginatingElement;
import dagger.Binds;
import dagger.Provides;
import dagger.Module;
import dagger.multibindings.IntoMap;
import unnamed.Anchor;
import unnamed.ClassKey;
import unnamed.ActivityRetainedComponent;

@OriginatingElement(
    topLevelClass = MainVM.class
)
public final class MainViewModelModule {
  private MainViewModelModule() {
  }

  @Module
  @Anchor(ViewModelComponent.class)
  public abstract static class ViewModelBindsModule {
    private ViewModelBindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(MainVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MainVM item);
  }

  /**
   * Anchored to the retained component, which matches the list in AppComponentModules that holds
   * it.
   */
  @Module
  @Anchor(ActivityRetainedComponent.class)
  public static final class ViewModelKeyModule {
    private ViewModelKeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(MainVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
