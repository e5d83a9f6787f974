package com.selrinia.comic.overseas.feedback;

import com.selrinia.comic.overseas.api.HttpService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope: each get() builds a new FeedbackVM, fetching the HttpService from the provider at that
 * moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackVM_Factory implements Factory<FeedbackVM> {
  private final Provider<HttpService> apiProvider;

  public FeedbackVM_Factory(Provider<HttpService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FeedbackVM get() {
    return newInstance(apiProvider.get());
  }

  public static FeedbackVM_Factory create(Provider<HttpService> apiProvider) {
    return new FeedbackVM_Factory(apiProvider);
  }

  /**
   * Bypasses the provider; the caller supplies the HttpService directly.
   */
  public static FeedbackVM newInstance(HttpService api) {
    return new FeedbackVM(api);
  }
}
