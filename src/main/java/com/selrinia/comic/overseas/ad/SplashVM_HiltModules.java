package com.selrinia.comic.overseas.ad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt's modules for the {@code @HiltViewModel} SplashVM (what Hilt generates, in the String-keyed form the
 * checked-in SplashVM_HiltModules_KeyModule_ProvideFactory calls): BindsModule puts SplashVM into the view-model map,
 * KeyModule adds its class name to the key set.
 */
@OriginatingElement(
    topLevelClass = SplashVM.class
)
public final class SplashVM_HiltModules {
  private SplashVM_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrinia.comic.overseas.ad.SplashVM")
    @HiltViewModelMap
    public abstract ViewModel binds(SplashVM vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selrinia.comic.overseas.ad.SplashVM";
    }
  }
}
