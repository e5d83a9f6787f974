package com.selrinia.comic.overseas.ui.welfarecenter;

import unnamed.ComicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelfareCenterVM_Factory implements Factory<WelfareCenterVM> {
  private final Provider<ComicApi> repositoryProvider;

  public WelfareCenterVM_Factory(Provider<ComicApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WelfareCenterVM get() {
    // Each get() builds a new WelfareCenterVM and asks for a ComicApi again, so sharing
    // depends on the repository's own scope.
    return newInstance(repositoryProvider.get());
  }

  public static WelfareCenterVM_Factory create(
      Provider<ComicApi> repositoryProvider) {
    return new WelfareCenterVM_Factory(repositoryProvider);
  }

  /**
   * Static entry point builds a WelfareCenterVM from a repository without a factory instance.
   */
  public static WelfareCenterVM newInstance(ComicApi repository) {
    return new WelfareCenterVM(repository);
  }
}
