/*
 * Provides the String key for AutoBuyVM, qualified with HiltViewModelMap.KeySet, by delegating to
 * AutoBuyVM_HiltModules.KeyModule.provide(). The instance get() and the static provide() yield the
 * same value. create() always returns the single holder instance, because the factory has no
 * state.
 */
package com.selrinia.comic.overseas.ui.autobuy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AutoBuyVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AutoBuyVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so the key binding never holds
    // null.
    return Preconditions.checkNotNullFromProvides(AutoBuyVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final AutoBuyVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutoBuyVM_HiltModules_KeyModule_ProvideFactory();

    public static AutoBuyVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
