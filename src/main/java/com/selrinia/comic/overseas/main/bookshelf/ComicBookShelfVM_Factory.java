/*
 * Creates ComicBookShelfVM objects from three providers: the bookshelf repository, the ComicApi
 * and the IAdApi. get() takes one value from each provider in that order and passes them to
 * newInstance, which calls the constructor with the arguments in the same order. create() is a
 * static alternative to the constructor.
 */
package com.selrinia.comic.overseas.main.bookshelf;

import unnamed.ComicApi;
import com.selrinia.comic.overseas.main.bookshelf.repository.BookShelfRepository;
import com.netease.moduleadvertiseapi.ad.IAdApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComicBookShelfVM_Factory implements Factory<ComicBookShelfVM> {
  private final Provider<BookShelfRepository> repositoryProvider;

  private final Provider<ComicApi> apiProvider;

  private final Provider<IAdApi> adApiProvider;

  public ComicBookShelfVM_Factory(Provider<BookShelfRepository> repositoryProvider,
      Provider<ComicApi> apiProvider, Provider<IAdApi> adApiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.adApiProvider = adApiProvider;
  }

  @Override
  public ComicBookShelfVM get() {
    // Each call asks all three providers again, so every get() yields a new view model. Whether
    // the dependencies themselves are new depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), apiProvider.get(), adApiProvider.get());
  }

  public static ComicBookShelfVM_Factory create(Provider<BookShelfRepository> repositoryProvider,
      Provider<ComicApi> apiProvider, Provider<IAdApi> adApiProvider) {
    return new ComicBookShelfVM_Factory(repositoryProvider, apiProvider, adApiProvider);
  }

  public static ComicBookShelfVM newInstance(BookShelfRepository repository, ComicApi api,
      IAdApi adApi) {
    return new ComicBookShelfVM(repository, api, adApi);
  }
}
