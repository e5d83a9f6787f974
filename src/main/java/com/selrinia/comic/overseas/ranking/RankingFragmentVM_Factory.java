package com.selrinia.comic.overseas.ranking;

import com.selrinia.comic.overseas.api.HttpService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingFragmentVM_Factory implements Factory<RankingFragmentVM> {
  private final Provider<HttpService> apiProvider;

  public RankingFragmentVM_Factory(Provider<HttpService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RankingFragmentVM get() {
    // Each call resolves the service again and builds a new RankingFragmentVM, so this factory
    // never caches a view model.
    return newInstance(apiProvider.get());
  }

  public static RankingFragmentVM_Factory create(Provider<HttpService> apiProvider) {
    return new RankingFragmentVM_Factory(apiProvider);
  }

  /**
   * Static entry for callers that already hold a service and need no provider.
   */
  public static RankingFragmentVM newInstance(HttpService api) {
    return new RankingFragmentVM(api);
  }
}
