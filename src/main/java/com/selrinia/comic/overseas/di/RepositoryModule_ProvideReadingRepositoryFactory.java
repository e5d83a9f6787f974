/*
 * Creates the ReadingRepository by passing an HttpService to
 * RepositoryModule.provideReadingRepository. The module and the provider are captured at
 * construction, and the service is resolved lazily inside get(). Each call runs the module method
 * again, since nothing is stored here. Reuse under the Singleton scope metadata depends on the
 * caller.
 */
package com.selrinia.comic.overseas.di;

import com.selrinia.comic.overseas.api.HttpService;
import com.selrinia.comic.overseas.reading.repository.ReadingRepository;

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
public final class RepositoryModule_ProvideReadingRepositoryFactory implements Factory<ReadingRepository> {
  private final RepositoryModule module;

  private final Provider<HttpService> apiProvider;

  public RepositoryModule_ProvideReadingRepositoryFactory(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public ReadingRepository get() {
    // The HttpService is resolved afresh and passed straight to the module.
    return provideReadingRepository(module, apiProvider.get());
  }

  public static RepositoryModule_ProvideReadingRepositoryFactory create(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    return new RepositoryModule_ProvideReadingRepositoryFactory(module, apiProvider);
  }

  public static ReadingRepository provideReadingRepository(RepositoryModule instance,
      HttpService api) {
    // A null repository from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideReadingRepository(api));
  }
}
