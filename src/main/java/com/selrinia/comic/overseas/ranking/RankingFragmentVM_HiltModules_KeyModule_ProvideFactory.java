/*
 * Supplies the String key that places RankingFragmentVM in Hilt's view-model key set, as the
 * qualifier shows. Both get and the static provide return the value from
 * RankingFragmentVM_HiltModules.KeyModule.provide(). create returns one shared instance held in
 * InstanceHolder.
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
public final class RankingFragmentVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RankingFragmentVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(RankingFragmentVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final RankingFragmentVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankingFragmentVM_HiltModules_KeyModule_ProvideFactory();

    public static RankingFragmentVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
