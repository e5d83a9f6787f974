/*
 * Builds SearchVM objects for Dagger from two providers, one for a SearchRepository and one for a
 * ComicDatabase. get resolves both and passes them to newInstance in the constructor's order,
 * repository first, then database. create builds the factory from the same two providers.
 */
package com.selrinia.comic.overseas.search;

import com.selrinia.comic.overseas.di.room.ComicDatabase;
import com.selrinia.comic.overseas.search.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchVM_Factory implements Factory<SearchVM> {
  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<ComicDatabase> dbProvider;

  public SearchVM_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<ComicDatabase> dbProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public SearchVM get() {
    // The repository provider is resolved before the database provider. Both are queried on every
    // call, and each call yields a new SearchVM.
    return newInstance(repositoryProvider.get(), dbProvider.get());
  }

  public static SearchVM_Factory create(Provider<SearchRepository> repositoryProvider,
      Provider<ComicDatabase> dbProvider) {
    return new SearchVM_Factory(repositoryProvider, dbProvider);
  }

  public static SearchVM newInstance(SearchRepository repository, ComicDatabase db) {
    return new SearchVM(repository, db);
  }
}
