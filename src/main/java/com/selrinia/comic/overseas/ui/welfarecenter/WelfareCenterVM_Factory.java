package com.selrinia.comic.overseas.ui.welfarecenter;

import com.selrinia.comic.overseas.recommend.repository.RecommendRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WelfareCenterVM_Factory implements Factory<WelfareCenterVM> {
  private final Provider<RecommendRepository> repositoryProvider;

  public WelfareCenterVM_Factory(Provider<RecommendRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WelfareCenterVM get() {
    // Each get() builds a new WelfareCenterVM and asks for a RecommendRepository again, so sharing
    // depends on the repository's own scope.
    return newInstance(repositoryProvider.get());
  }

  public static WelfareCenterVM_Factory create(
      Provider<RecommendRepository> repositoryProvider) {
    return new WelfareCenterVM_Factory(repositoryProvider);
  }

  /**
   * Static entry point builds a WelfareCenterVM from a repository without a factory instance.
   */
  public static WelfareCenterVM newInstance(RecommendRepository repository) {
    return new WelfareCenterVM(repository);
  }
}
