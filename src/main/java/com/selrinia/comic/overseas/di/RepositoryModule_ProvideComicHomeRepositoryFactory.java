/*
 * Creates the ComicRepository for the home screen from an HttpService and a ComicDatabase through
 * RepositoryModule.provideComicHomeRepository. Both providers and the module are kept from
 * construction. On each get() call the HttpService provider is resolved first and the database
 * provider second, because Java evaluates arguments left to right. Then the module builds the
 * repository. This class caches nothing, so any Singleton reuse lies with the caller.
 */
package com.selrinia.comic.overseas.di;

import com.selrinia.comic.overseas.api.HttpService;
import com.selrinia.comic.overseas.di.room.ComicDatabase;
import com.selrinia.comic.overseas.main.home.repository.ComicRepository;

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
public final class RepositoryModule_ProvideComicHomeRepositoryFactory implements Factory<ComicRepository> {
  private final RepositoryModule module;

  private final Provider<HttpService> apiProvider;

  private final Provider<ComicDatabase> appDatabaseProvider;

  public RepositoryModule_ProvideComicHomeRepositoryFactory(RepositoryModule module,
      Provider<HttpService> apiProvider, Provider<ComicDatabase> appDatabaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ComicRepository get() {
    // Because the HttpService is resolved before the ComicDatabase, a failure in the network
    // dependency stops the call before the database provider is touched.
    return provideComicHomeRepository(module, apiProvider.get(), appDatabaseProvider.get());
  }

  public static RepositoryModule_ProvideComicHomeRepositoryFactory create(RepositoryModule module,
      Provider<HttpService> apiProvider, Provider<ComicDatabase> appDatabaseProvider) {
    return new RepositoryModule_ProvideComicHomeRepositoryFactory(module, apiProvider, appDatabaseProvider);
  }

  public static ComicRepository provideComicHomeRepository(RepositoryModule instance,
      HttpService api, ComicDatabase appDatabase) {
    // Throws if the module returns null, so a missing repository is caught here.
    return Preconditions.checkNotNullFromProvides(instance.provideComicHomeRepository(api, appDatabase));
  }
}
