/*
 * Creates the RecommendRepository by handing an HttpService to
 * RepositoryModule.provideRecommendRepository. The module object and the HttpService provider are
 * fixed at construction. Each get() resolves the service, then calls the module method. The class
 * caches no instance, so any single-instance behaviour under the Singleton scope metadata comes
 * from the caller.
 */
package com.selrinia.comic.overseas.di;

import com.selrinia.comic.overseas.api.HttpService;
import com.selrinia.comic.overseas.recommend.repository.RecommendRepository;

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
public final class RepositoryModule_ProvideRecommendRepositoryFactory implements Factory<RecommendRepository> {
  private final RepositoryModule module;

  private final Provider<HttpService> apiProvider;

  public RepositoryModule_ProvideRecommendRepositoryFactory(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RecommendRepository get() {
    // Each call asks the provider for the HttpService again before building.
    return provideRecommendRepository(module, apiProvider.get());
  }

  public static RepositoryModule_ProvideRecommendRepositoryFactory create(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    return new RepositoryModule_ProvideRecommendRepositoryFactory(module, apiProvider);
  }

  public static RecommendRepository provideRecommendRepository(RepositoryModule instance,
      HttpService api) {
    // A null from the module method becomes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendRepository(api));
  }
}
