/*
 * Supplies the string key under which SplashVM is registered in Hilt's view-model key set, as the
 * qualifier metadata names. The factory has no fields, so the one instance held by InstanceHolder
 * is returned from every create() call, and get() simply forwards to the static provide().
 */
package com.selrinia.comic.overseas.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // If the module's provide() returns null, this throws at once instead of putting a null key
    // into the set.
    return Preconditions.checkNotNullFromProvides(SplashVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final SplashVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashVM_HiltModules_KeyModule_ProvideFactory();

    public static SplashVM_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
