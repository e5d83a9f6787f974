/*
 * Returns the String key that enters RecommendVM into Hilt's view-model key set, marked by the
 * qualifier. Both get and provide yield RecommendVM_HiltModules.KeyModule.provide(). create reuses
 * one instance kept in the nested holder class.
 */
package com.selrinia.comic.overseas.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecommendVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // The key is checked here, so a null from the module method throws at this point.
    return Preconditions.checkNotNullFromProvides(RecommendVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final RecommendVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendVM_HiltModules_KeyModule_ProvideFactory();

    public static RecommendVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
