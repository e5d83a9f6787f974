/*
 * Produces a ComicClassifyDao from a ComicDatabase: get() first pulls the database from
 * appDatabaseProvider, then passes it to ComicRoomModule.provideComicClassifyDao. The database
 * provider is asked on every get(), so whether the DAOs share one database depends on how that
 * provider is scoped.
 */
package com.selrinia.comic.overseas.di.room;

import com.selrinia.comic.overseas.main.classify.db.ComicClassifyDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ComicRoomModule_ProvideComicClassifyDaoFactory implements Factory<ComicClassifyDao> {
  private final ComicRoomModule module;

  private final Provider<ComicDatabase> appDatabaseProvider;

  public ComicRoomModule_ProvideComicClassifyDaoFactory(ComicRoomModule module,
      Provider<ComicDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ComicClassifyDao get() {
    return provideComicClassifyDao(module, appDatabaseProvider.get());
  }

  public static ComicRoomModule_ProvideComicClassifyDaoFactory create(ComicRoomModule module,
      Provider<ComicDatabase> appDatabaseProvider) {
    return new ComicRoomModule_ProvideComicClassifyDaoFactory(module, appDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
   * missing DAO fails here rather than at its first use.
   */
  public static ComicClassifyDao provideComicClassifyDao(ComicRoomModule instance,
      ComicDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideComicClassifyDao(appDatabase));
  }
}
