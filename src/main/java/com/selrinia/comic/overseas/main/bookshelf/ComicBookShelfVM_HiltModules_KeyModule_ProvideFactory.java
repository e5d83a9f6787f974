/*
 * Provides the String key under which ComicBookShelfVM is listed in Hilt's view-model key set,
 * taken from ComicBookShelfVM_HiltModules.KeyModule.provide(). get() delegates to the static
 * provide(), and create() returns the single shared instance held by KeyFactoryHolder.
 */
package com.selrinia.comic.overseas.main.bookshelf;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ComicBookShelfVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComicBookShelfVM_HiltModules_KeyModule_ProvideFactory create() {
    return KeyFactoryHolder.getInstance();
  }

  public static String provide() {
    // A null key from KeyModule makes checkNotNullFromProvides throw here rather than be returned.
    return Preconditions.checkNotNullFromProvides(ComicBookShelfVM_HiltModules.KeyModule.provide());
  }

  public static final class KeyFactoryHolder {
    public static final ComicBookShelfVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComicBookShelfVM_HiltModules_KeyModule_ProvideFactory();

    public static ComicBookShelfVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private KeyFactoryHolder() {}
  }
}
