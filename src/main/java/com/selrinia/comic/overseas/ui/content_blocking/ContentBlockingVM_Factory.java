package com.selrinia.comic.overseas.ui.content_blocking;

import unnamed.ComicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentBlockingVM_Factory implements Factory<ContentBlockingVM> {
  private final Provider<ComicApi> apiProvider;

  public ContentBlockingVM_Factory(Provider<ComicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContentBlockingVM get() {
    // Each get() builds a new ContentBlockingVM and asks the provider for an ComicApi again, so sharing
    // depends on how ComicApi is scoped.
    return newInstance(apiProvider.get());
  }

  public static ContentBlockingVM_Factory create(Provider<ComicApi> apiProvider) {
    return new ContentBlockingVM_Factory(apiProvider);
  }

  /**
   * Static entry point builds a ContentBlockingVM from an ComicApi without needing a factory instance.
   */
  public static ContentBlockingVM newInstance(ComicApi api) {
    return new ContentBlockingVM(api);
  }
}
