/*
 * Gives Hilt's view-model key set the String key for ComicHomeVM, read from
 * ComicHomeVM_HiltModules.KeyModule.provide() and checked for null before it is returned. create()
 * returns the one INSTANCE kept in KeyFactoryHolder, whose private constructor stops anyone making
 * a holder.
 */
package com.selrinia.comic.overseas.main.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ComicHomeVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComicHomeVM_HiltModules_KeyModule_ProvideFactory create() {
    return KeyFactoryHolder.getInstance();
  }

  public static String provide() {
    // If KeyModule returns null, checkNotNullFromProvides throws here.
    return Preconditions.checkNotNullFromProvides(ComicHomeVM_HiltModules.KeyModule.provide());
  }

  public static final class KeyFactoryHolder {
    public static final ComicHomeVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComicHomeVM_HiltModules_KeyModule_ProvideFactory();

    public static ComicHomeVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private KeyFactoryHolder() {}
  }
}
