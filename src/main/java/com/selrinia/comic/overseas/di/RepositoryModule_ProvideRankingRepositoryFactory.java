/*
 * Creates the RankingRepository by handing an HttpService to
 * RepositoryModule.provideRankingRepository. The module object and the HttpService provider are
 * set at construction. Every get() resolves the service and calls the module method again, and the
 * class keeps no instance. Honouring the Singleton scope in the metadata is left to the wrapping
 * code.
 */
package com.selrinia.comic.overseas.di;

import com.selrinia.comic.overseas.api.HttpService;
import com.selrinia.comic.overseas.ranking.repository.RankingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideRankingRepositoryFactory implements Factory<RankingRepository> {
  private final RepositoryModule module;

  private final Provider<HttpService> apiProvider;

  public RepositoryModule_ProvideRankingRepositoryFactory(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RankingRepository get() {
    // The HttpService provider is queried anew on every call.
    return provideRankingRepository(module, apiProvider.get());
  }

  public static RepositoryModule_ProvideRankingRepositoryFactory create(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    return new RepositoryModule_ProvideRankingRepositoryFactory(module, apiProvider);
  }

  public static RankingRepository provideRankingRepository(RepositoryModule instance,
      HttpService api) {
    // If the module returns null, an exception is thrown here rather than returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideRankingRepository(api));
  }
}
