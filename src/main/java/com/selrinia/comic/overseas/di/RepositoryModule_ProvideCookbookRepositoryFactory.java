/*
 * Creates the ComicClassifyRepository by handing an HttpService to
 * RepositoryModule.provideCookbookRepository. The module and the HttpService provider are fixed at
 * construction. Each get() resolves the HttpService and then calls the module method, and this
 * class holds no instance between calls. Caching under the Singleton scope metadata is therefore
 * left to whatever wraps the factory.
 */
package com.selrinia.comic.overseas.di;

import com.selrinia.comic.overseas.api.HttpService;
import com.selrinia.comic.overseas.main.classify.repository.ComicClassifyRepository;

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
public final class RepositoryModule_ProvideCookbookRepositoryFactory implements Factory<ComicClassifyRepository> {
  private final RepositoryModule module;

  private final Provider<HttpService> apiProvider;

  public RepositoryModule_ProvideCookbookRepositoryFactory(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ComicClassifyRepository get() {
    // The HttpService is taken fresh from its provider on every call.
    return provideCookbookRepository(module, apiProvider.get());
  }

  public static RepositoryModule_ProvideCookbookRepositoryFactory create(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    return new RepositoryModule_ProvideCookbookRepositoryFactory(module, apiProvider);
  }

  public static ComicClassifyRepository provideCookbookRepository(RepositoryModule instance,
      HttpService api) {
    // A null result from the module method is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideCookbookRepository(api));
  }
}
