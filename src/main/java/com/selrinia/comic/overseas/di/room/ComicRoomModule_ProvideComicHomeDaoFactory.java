/*
 * Produces a ComicHomeDao by taking a ComicDatabase from appDatabaseProvider on each get() and
 * passing it to ComicRoomModule.provideComicHomeDao. It mirrors the classify DAO factory and
 * relies on the same ComicDatabase binding, so a change to how the database is provided affects
 * both DAOs.
 */
package com.selrinia.comic.overseas.di.room;

import com.selrinia.comic.overseas.main.home.db.ComicHomeDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ComicRoomModule_ProvideComicHomeDaoFactory implements Factory<ComicHomeDao> {
  private final ComicRoomModule module;

  private final Provider<ComicDatabase> appDatabaseProvider;

  public ComicRoomModule_ProvideComicHomeDaoFactory(ComicRoomModule module,
      Provider<ComicDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ComicHomeDao get() {
    return provideComicHomeDao(module, appDatabaseProvider.get());
  }

  public static ComicRoomModule_ProvideComicHomeDaoFactory create(ComicRoomModule module,
      Provider<ComicDatabase> appDatabaseProvider) {
    return new ComicRoomModule_ProvideComicHomeDaoFactory(module, appDatabaseProvider);
  }

  /**
   * Static path for callers that already hold a database; a null DAO from the module throws a
   * NullPointerException.
   */
  public static ComicHomeDao provideComicHomeDao(ComicRoomModule instance,
      ComicDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideComicHomeDao(appDatabase));
  }
}
