/*
 * Supplies the non-null String key that puts GuessVM into Hilt's view-model key set, as the class
 * qualifier marks it. get() and provide() both read GuessVM_HiltModules.KeyModule.provide(), and
 * create() always hands back the one shared instance.
 */
package com.selrinia.comic.overseas.guess;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GuessVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GuessVM_HiltModules_KeyModule_ProvideFactory create() {
    return KeyFactoryHolder.getInstance();
  }

  public static String provide() {
    // If the key is null, checkNotNullFromProvides throws here instead of passing it on to the key
    // set.
    return Preconditions.checkNotNullFromProvides(GuessVM_HiltModules.KeyModule.provide());
  }

  public static final class KeyFactoryHolder {
    public static final GuessVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuessVM_HiltModules_KeyModule_ProvideFactory();

    public static GuessVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private KeyFactoryHolder() {}
  }
}
