/*
 * Creates the BookShelfRepository by passing an HttpService to
 * RepositoryModule.provideBookShelfRepository. The module object and the HttpService provider are
 * captured at construction. The HttpService is resolved only when get() runs, and each call goes
 * straight back to the module method, because this class stores no result. Any single-instance
 * behaviour under the Singleton scope metadata must come from the caller.
 */
package com.selrinia.comic.overseas.di;

import com.selrinia.comic.overseas.api.HttpService;
import com.selrinia.comic.overseas.main.bookshelf.repository.BookShelfRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideBookShelfRepositoryFactory implements Factory<BookShelfRepository> {
  private final RepositoryModule module;

  private final Provider<HttpService> apiProvider;

  public RepositoryModule_ProvideBookShelfRepositoryFactory(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public BookShelfRepository get() {
    // The HttpService is fetched afresh on each call, before the module method runs.
    return provideBookShelfRepository(module, apiProvider.get());
  }

  public static RepositoryModule_ProvideBookShelfRepositoryFactory create(RepositoryModule module,
      Provider<HttpService> apiProvider) {
    return new RepositoryModule_ProvideBookShelfRepositoryFactory(module, apiProvider);
  }

  public static BookShelfRepository provideBookShelfRepository(RepositoryModule instance,
      HttpService api) {
    // A null repository from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideBookShelfRepository(api));
  }
}
