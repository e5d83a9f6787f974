/*
 * Builds AutoBuyVM instances for Dagger: get() resolves a RecommendRepository through the stored
 * provider and passes it to newInstance, which calls the AutoBuyVM constructor, and create() only
 * wraps the provider.
 */
package com.selrinia.comic.overseas.ui.autobuy;

import com.selrinia.comic.overseas.recommend.repository.RecommendRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoBuyVM_Factory implements Factory<AutoBuyVM> {
  private final Provider<RecommendRepository> repositoryProvider;

  public AutoBuyVM_Factory(Provider<RecommendRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AutoBuyVM get() {
    // The repository provider is queried on each call, so whether AutoBuyVM instances share one
    // repository depends on that binding's scope.
    return newInstance(repositoryProvider.get());
  }

  public static AutoBuyVM_Factory create(Provider<RecommendRepository> repositoryProvider) {
    return new AutoBuyVM_Factory(repositoryProvider);
  }

  public static AutoBuyVM newInstance(RecommendRepository repository) {
    return new AutoBuyVM(repository);
  }
}
