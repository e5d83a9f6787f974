/*
 * Builds the ComicDatabase that both DAO factories consume: get() resolves the Application from
 * applicationProvider and hands it to ComicRoomModule.provideComicHomeAppDatabase. Each get()
 * calls the module again, so a single shared database relies on the singleton scope being applied
 * outside this class.
 */
package com.selrinia.comic.overseas.di.room;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ComicRoomModule_ProvideComicHomeAppDatabaseFactory implements Factory<ComicDatabase> {
  private final ComicRoomModule module;

  /**
   * Read only inside get() and never in the constructor, so creating the factory does not resolve
   * the Application.
   */
  private final Provider<Application> applicationProvider;

  public ComicRoomModule_ProvideComicHomeAppDatabaseFactory(ComicRoomModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ComicDatabase get() {
    return provideComicHomeAppDatabase(module, applicationProvider.get());
  }

  public static ComicRoomModule_ProvideComicHomeAppDatabaseFactory create(ComicRoomModule module,
      Provider<Application> applicationProvider) {
    return new ComicRoomModule_ProvideComicHomeAppDatabaseFactory(module, applicationProvider);
  }

  /**
   * A null database from the module raises a NullPointerException here.
   */
  public static ComicDatabase provideComicHomeAppDatabase(ComicRoomModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideComicHomeAppDatabase(application));
  }
}
