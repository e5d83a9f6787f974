/*
 * Supplies the base URL string, bound under a javax.inject.Named qualifier, by calling the
 * BaseNetworkModule stored at construction. Every get() calls the module again through the static
 * provideBaseUrl, and a null URL throws rather than being injected.
 */
package com.selrinia.comic.base.di.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class BaseNetworkModule_ProvideBaseUrlFactory implements Factory<String> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideBaseUrlFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideBaseUrl(module);
  }

  public static BaseNetworkModule_ProvideBaseUrlFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideBaseUrlFactory(module);
  }

  public static String provideBaseUrl(BaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
  }
}
