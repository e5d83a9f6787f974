/*
 * Supplies the String key for ComicClassifyVM in Hilt's view-model key set, which the KeySet
 * qualifier marks this binding as adding to. get() and provide() read
 * ComicClassifyVM_HiltModules.KeyModule.provide() on every call and cache nothing.
 */
package com.selrinia.comic.overseas.main.classify;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ComicClassifyVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComicClassifyVM_HiltModules_KeyModule_ProvideFactory create() {
    return KeyFactoryHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ComicClassifyVM_HiltModules.KeyModule.provide());
  }

  public static final class KeyFactoryHolder {
    /**
     * Built when KeyFactoryHolder is first loaded, which create() triggers. The factory has no
     * fields, so one instance can serve all callers.
     */
    public static final ComicClassifyVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComicClassifyVM_HiltModules_KeyModule_ProvideFactory();

    public static ComicClassifyVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private KeyFactoryHolder() {}
  }
}
