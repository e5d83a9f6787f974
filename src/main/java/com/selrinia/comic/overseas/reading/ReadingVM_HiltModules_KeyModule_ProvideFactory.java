/*
 * Provides the key string under which ReadingVM is listed in Hilt's view-model key set. get simply
 * calls the static provide, which returns ReadingVM_HiltModules.KeyModule.provide(). create serves
 * the single instance held by InstanceHolder.
 */
package com.selrinia.comic.overseas.reading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReadingVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReadingVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides turns a null result from the module method into an exception.
    return Preconditions.checkNotNullFromProvides(ReadingVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ReadingVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingVM_HiltModules_KeyModule_ProvideFactory();

    public static ReadingVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
