/*
 * Creates ComicClassifyVM objects for Dagger from one provider of ComicClassifyRepository. get()
 * fetches the repository and hands it to newInstance, which calls the constructor.
 */
package com.selrinia.comic.overseas.main.classify;

import com.selrinia.comic.overseas.main.classify.repository.ComicClassifyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComicClassifyVM_Factory implements Factory<ComicClassifyVM> {
  /**
   * Queried on every get(), not in the constructor, so each ComicClassifyVM receives whatever
   * ComicClassifyRepository the provider returns at that moment.
   */
  private final Provider<ComicClassifyRepository> comicHomeRepositoryProvider;

  public ComicClassifyVM_Factory(
      Provider<ComicClassifyRepository> comicHomeRepositoryProvider) {
    this.comicHomeRepositoryProvider = comicHomeRepositoryProvider;
  }

  @Override
  public ComicClassifyVM get() {
    return newInstance(comicHomeRepositoryProvider.get());
  }

  public static ComicClassifyVM_Factory create(
      Provider<ComicClassifyRepository> comicHomeRepositoryProvider) {
    return new ComicClassifyVM_Factory(comicHomeRepositoryProvider);
  }

  public static ComicClassifyVM newInstance(ComicClassifyRepository comicHomeRepository) {
    return new ComicClassifyVM(comicHomeRepository);
  }
}
