/*
 * Constructs RecommendVM objects for Dagger from a RecommendRepository provider. get resolves that
 * provider and hands the repository to newInstance, which invokes the constructor. The static
 * create and newInstance let callers build the factory or the view model without going through
 * get.
 */
package com.selrinia.comic.overseas.recommend;

import com.selrinia.comic.overseas.recommend.repository.RecommendRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendVM_Factory implements Factory<RecommendVM> {
  private final Provider<RecommendRepository> repositoryProvider;

  public RecommendVM_Factory(Provider<RecommendRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecommendVM get() {
    // A fresh RecommendVM comes back on each call, built with whatever repository the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static RecommendVM_Factory create(Provider<RecommendRepository> repositoryProvider) {
    return new RecommendVM_Factory(repositoryProvider);
  }

  public static RecommendVM newInstance(RecommendRepository repository) {
    return new RecommendVM(repository);
  }
}
