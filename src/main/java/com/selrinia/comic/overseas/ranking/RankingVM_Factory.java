/*
 * Creates RankingVM objects for Dagger. The factory keeps only a ComicApi provider, and get
 * forwards that provider's value through the static newInstance into the constructor.
 */
package com.selrinia.comic.overseas.ranking;

import unnamed.ComicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingVM_Factory implements Factory<RankingVM> {
  private final Provider<ComicApi> apiProvider;

  public RankingVM_Factory(Provider<ComicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RankingVM get() {
    // The provider is queried on every call, and each call returns a separate RankingVM.
    return newInstance(apiProvider.get());
  }

  public static RankingVM_Factory create(Provider<ComicApi> apiProvider) {
    return new RankingVM_Factory(apiProvider);
  }

  public static RankingVM newInstance(ComicApi api) {
    return new RankingVM(api);
  }
}
