/*
 * Supplies the string key under which DetailsVM is entered in Hilt's view-model key set, marked by
 * the qualifier metadata. The factory has no state, so InstanceHolder's single instance is shared
 * by all create() calls, and get() delegates to the static provide().
 */
package com.selrinia.comic.overseas.details;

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
public final class DetailsVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    // A null key from the module's provide() triggers an exception here instead of entering the
    // set.
    return Preconditions.checkNotNullFromProvides(DetailsVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final DetailsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailsVM_HiltModules_KeyModule_ProvideFactory();

    public static DetailsVM_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
