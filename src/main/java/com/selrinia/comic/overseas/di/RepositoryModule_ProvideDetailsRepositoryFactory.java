/*
 * Creates the DetailsRepository by passing an HttpService to
 * RepositoryModule.provideDetailsRepository. The module object and the provider are captured at
 * construction, and the HttpService is not resolved until get() runs. Each call reaches the module
 * method again, since nothing is stored here. Keeping one shared instance, as the Singleton scope
 * metadata implies, is the caller's job.
 */
package com.selrinia.comic.overseas.di;

import com.selrinia.comic.overseas.api.HttpService;
import com.selrinia.comic.overseas.details.repository.DetailsRepository;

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
public final class RepositoryModule_ProvideDetailsRepositoryFactory implements Factory<DetailsRepository> {
  private final RepositoryModule module;

  private final Provider<HttpService> apiProvider;

  public RepositoryModule_ProvideDetailsRepositoryFactory(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DetailsRepository get() {
    // The HttpService is resolved first, then given to the module method.
    return provideDetailsRepository(module, apiProvider.get());
  }

  public static RepositoryModule_ProvideDetailsRepositoryFactory create(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    return new RepositoryModule_ProvideDetailsRepositoryFactory(module, apiProvider);
  }

  public static DetailsRepository provideDetailsRepository(RepositoryModule instance,
      HttpService api) {
    // A null repository from the module becomes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideDetailsRepository(api));
  }
}
