/*
 * Provides the String key for AdNativeModel, qualified with HiltViewModelMap.KeySet, by delegating
 * to AdNativeModel_HiltModules.KeyModule.provide(). The instance get() and the static provide()
 * return the same value. create() always returns the single holder instance, since the factory
 * keeps no state.
 */
package com.selrinia.comic.overseas.ui.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AdNativeModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdNativeModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // A null key from the module makes checkNotNullFromProvides throw instead of returning.
    return Preconditions.checkNotNullFromProvides(AdNativeModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final AdNativeModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdNativeModel_HiltModules_KeyModule_ProvideFactory();

    public static AdNativeModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
