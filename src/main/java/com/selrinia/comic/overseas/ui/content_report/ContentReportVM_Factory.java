package com.selrinia.comic.overseas.ui.content_report;

import unnamed.ComicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentReportVM_Factory implements Factory<ContentReportVM> {
  private final Provider<ComicApi> apiProvider;

  public ContentReportVM_Factory(Provider<ComicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContentReportVM get() {
    // Each get() builds a new ContentReportVM and asks the provider for an ComicApi again, so sharing
    // depends on how ComicApi is scoped.
    return newInstance(apiProvider.get());
  }

  public static ContentReportVM_Factory create(Provider<ComicApi> apiProvider) {
    return new ContentReportVM_Factory(apiProvider);
  }

  /**
   * Static entry point builds a ContentReportVM from an ComicApi without needing a factory instance.
   */
  public static ContentReportVM newInstance(ComicApi api) {
    return new ContentReportVM(api);
  }
}
