/*
 * Provides the String key under which FeedbackVM is registered in the HiltViewModelMap key set, as
 * the qualifier metadata shows. The factory holds no state, so create() hands out one shared
 * instance from InstanceHolder, and get() just forwards to KeyModule.provide().
 */
package com.selrinia.comic.overseas.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FeedbackVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedbackVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * A null from KeyModule.provide() triggers a NullPointerException.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedbackVM_HiltModules.KeyModule.provide());
  }

  /**
   * As a nested class, the holder is initialized by Java only on first access, so INSTANCE is
   * built the first time create() is called.
   */
  public static final class InstanceHolder {
    public static final FeedbackVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackVM_HiltModules_KeyModule_ProvideFactory();

    public static FeedbackVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
