/*
 * Builds RankingFragmentVM objects for Dagger. get resolves the stored ComicApi provider and
 * passes the result to newInstance, which calls the constructor. create only wraps the given
 * provider.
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
public final class RankingFragmentVM_Factory implements Factory<RankingFragmentVM> {
  private final Provider<ComicApi> apiProvider;

  public RankingFragmentVM_Factory(Provider<ComicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RankingFragmentVM get() {
    // Each call builds a new view model and asks the provider for its value again, so whether the
    // ComicApi is shared depends on how that binding is scoped.
    return newInstance(apiProvider.get());
  }

  public static RankingFragmentVM_Factory create(Provider<ComicApi> apiProvider) {
    return new RankingFragmentVM_Factory(apiProvider);
  }

  public static RankingFragmentVM newInstance(ComicApi api) {
    return new RankingFragmentVM(api);
  }
}
