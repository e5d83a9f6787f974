package com.selrinia.comic.overseas.feedback;

import unnamed.ComicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope: each get() builds a new FeedbackVM, fetching the ComicApi from the provider at that
 * moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackVM_Factory implements Factory<FeedbackVM> {
  private final Provider<ComicApi> apiProvider;

  public FeedbackVM_Factory(Provider<ComicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedbackVM get() {
    return newInstance(apiProvider.get());
  }

  public static FeedbackVM_Factory create(Provider<ComicApi> apiProvider) {
    return new FeedbackVM_Factory(apiProvider);
  }

  /**
   * Bypasses the provider; the caller supplies the ComicApi directly.
   */
  public static FeedbackVM newInstance(ComicApi api) {
    return new FeedbackVM(api);
  }
}
