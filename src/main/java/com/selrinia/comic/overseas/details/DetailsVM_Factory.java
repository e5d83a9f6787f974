/*
 * Builds DetailsVM objects for the dependency graph. It pulls a ComicApi and a DetailsRepository
 * from the providers stored at construction and passes them to the view-model constructor. No
 * instance is cached, so every get() makes a fresh DetailsVM. The static newInstance does the same
 * construction for callers that already hold both dependencies.
 */
package com.selrinia.comic.overseas.details;

import unnamed.ComicApi;
import com.selrinia.comic.overseas.details.repository.DetailsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsVM_Factory implements Factory<DetailsVM> {
  private final Provider<ComicApi> apiProvider;

  private final Provider<DetailsRepository> detailsRepositoryProvider;

  public DetailsVM_Factory(Provider<ComicApi> apiProvider,
      Provider<DetailsRepository> detailsRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.detailsRepositoryProvider = detailsRepositoryProvider;
  }

  @Override
  public DetailsVM get() {
    // Providers are resolved on every call, ComicApi before DetailsRepository.
    return newInstance(apiProvider.get(), detailsRepositoryProvider.get());
  }

  public static DetailsVM_Factory create(Provider<ComicApi> apiProvider,
      Provider<DetailsRepository> detailsRepositoryProvider) {
    return new DetailsVM_Factory(apiProvider, detailsRepositoryProvider);
  }

  // The parameter order here, api then repository, must match the DetailsVM constructor.
  public static DetailsVM newInstance(ComicApi api, DetailsRepository repository) {
    return new DetailsVM(api, repository);
  }
}
