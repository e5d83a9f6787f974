/*
 * Provides the String key that enters ComicMineVM into Hilt's view-model key set, obtained from
 * ComicMineVM_HiltModules.KeyModule.provide(). Instances hold no state, so create() always returns
 * the same object from KeyFactoryHolder.
 */
package com.selrinia.comic.overseas.main.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ComicMineVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Calls provide() each time, so the key is not cached here.
   */
  @Override
  public String get() {
    return provide();
  }

  public static ComicMineVM_HiltModules_KeyModule_ProvideFactory create() {
    return KeyFactoryHolder.getInstance();
  }

  public static String provide() {
    // A null result from KeyModule makes checkNotNullFromProvides throw rather than return.
    return Preconditions.checkNotNullFromProvides(ComicMineVM_HiltModules.KeyModule.provide());
  }

  public static final class KeyFactoryHolder {
    public static final ComicMineVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComicMineVM_HiltModules_KeyModule_ProvideFactory();

    public static ComicMineVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private KeyFactoryHolder() {}
  }
}
