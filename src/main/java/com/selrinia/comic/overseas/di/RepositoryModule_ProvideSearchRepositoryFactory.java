/*
 * Creates the SearchRepository by passing an HttpService to
 * RepositoryModule.provideSearchRepository. The module and the HttpService provider are stored at
 * construction. Each get() resolves the service and calls the module method anew, and no result is
 * kept here. Caching implied by the Singleton scope metadata must be applied by the caller.
 */
package com.selrinia.comic.overseas.di;

import com.selrinia.comic.overseas.api.HttpService;
import com.selrinia.comic.overseas.search.repository.SearchRepository;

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
public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final RepositoryModule module;

  private final Provider<HttpService> apiProvider;

  public RepositoryModule_ProvideSearchRepositoryFactory(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public SearchRepository get() {
    // The HttpService is resolved on every call, before the module method runs.
    return provideSearchRepository(module, apiProvider.get());
  }

  public static RepositoryModule_ProvideSearchRepositoryFactory create(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    return new RepositoryModule_ProvideSearchRepositoryFactory(module, apiProvider);
  }

  public static SearchRepository provideSearchRepository(RepositoryModule instance,
      HttpService api) {
    // If the module returns null, this throws rather than handing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(api));
  }
}
