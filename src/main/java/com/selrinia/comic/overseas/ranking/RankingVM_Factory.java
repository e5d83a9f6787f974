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
public final class RankingVM_Factory implements Factory<RankingVM> {
  private final Provider<HttpService> apiProvider;

  public RankingVM_Factory(Provider<HttpService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RankingVM get() {
    // Every call yields a fresh RankingVM, and the service is fetched from its provider each time
    // rather than kept.
    return newInstance(apiProvider.get());
  }

  public static RankingVM_Factory create(Provider<HttpService> apiProvider) {
    return new RankingVM_Factory(apiProvider);
  }

  public static RankingVM newInstance(HttpService api) {
    return new RankingVM(api);
  }
}
