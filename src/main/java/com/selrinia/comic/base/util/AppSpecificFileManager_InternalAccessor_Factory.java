/*
 * Builds AppSpecificFileManager.InternalAccessor objects for Dagger from a provider of the
 * application Context. On each get() it reads a Context and hands it to newInstance(), which runs
 * the accessor's constructor. create() only stores the provider. The Singleton scope is carried as
 * metadata, so this factory on its own returns a new accessor every time.
 */
package com.selrinia.comic.base.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppSpecificFileManager_InternalAccessor_Factory implements Factory<AppSpecificFileManager.InternalAccessor> {
  private final Provider<Context> contextProvider;

  public AppSpecificFileManager_InternalAccessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSpecificFileManager.InternalAccessor get() {
    // The provider is consulted on every call, not when the factory is built, so no Context is
    // fetched until an accessor is needed.
    return newInstance(contextProvider.get());
  }

  public static AppSpecificFileManager_InternalAccessor_Factory create(
      Provider<Context> contextProvider) {
    return new AppSpecificFileManager_InternalAccessor_Factory(contextProvider);
  }

  public static AppSpecificFileManager.InternalAccessor newInstance(Context context) {
    return new AppSpecificFileManager.InternalAccessor(context);
  }
}
