/*
 * Supplies the String key under which MainVM is entered in Hilt's view-model key set, as the
 * KeySet qualifier marks. get() and provide() both return MainVM_HiltModules.KeyModule.provide()
 * after a null check. create() returns one shared factory from InstanceHolder, since the factory
 * holds no state.
 */
package com.selrinia.comic.overseas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // A null key throws a NullPointerException here, so a missing key fails at lookup instead of
    // entering the key set.
    return Preconditions.checkNotNullFromProvides(MainVM_HiltModules.KeyModule.provide());
  }

  /** Lazily holds the shared factory instance. */
  public static final class InstanceHolder {
    public static final MainVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainVM_HiltModules_KeyModule_ProvideFactory();

    public static MainVM_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
