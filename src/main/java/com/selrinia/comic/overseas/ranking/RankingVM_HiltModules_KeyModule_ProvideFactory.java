/*
 * Yields the key string that registers RankingVM with Hilt's view-model key set. The instance
 * method get delegates to the static provide, which reads
 * RankingVM_HiltModules.KeyModule.provide(). create always hands back the same InstanceHolder
 * singleton.
 */
package com.selrinia.comic.overseas.ranking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RankingVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RankingVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // A null from the module method makes this call throw instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(RankingVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final RankingVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankingVM_HiltModules_KeyModule_ProvideFactory();

    public static RankingVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
