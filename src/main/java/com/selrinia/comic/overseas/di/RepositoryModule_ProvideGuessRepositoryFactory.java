/*
 * Creates the GuessRepository by passing an HttpService to
 * RepositoryModule.provideGuessRepository. The module and the HttpService provider are stored when
 * the factory is built. Each get() resolves the service and calls the module method anew. Because
 * no result is cached, any Singleton reuse declared in the scope metadata must be applied by the
 * caller.
 */
package com.selrinia.comic.overseas.di;

import com.selrinia.comic.overseas.api.HttpService;
import com.selrinia.comic.overseas.guess.GuessRepository;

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
public final class RepositoryModule_ProvideGuessRepositoryFactory implements Factory<GuessRepository> {
  private final RepositoryModule module;

  private final Provider<HttpService> apiProvider;

  public RepositoryModule_ProvideGuessRepositoryFactory(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GuessRepository get() {
    // A fresh HttpService lookup happens on every call.
    return provideGuessRepository(module, apiProvider.get());
  }

  public static RepositoryModule_ProvideGuessRepositoryFactory create(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    return new RepositoryModule_ProvideGuessRepositoryFactory(module, apiProvider);
  }

  public static GuessRepository provideGuessRepository(RepositoryModule instance, HttpService api) {
    // A null result from the module triggers an exception at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideGuessRepository(api));
  }
}
