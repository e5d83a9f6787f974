/*
 * Supplies the OkHttpClient from the BaseNetworkModule passed in at construction. The binding's
 * scope metadata records Singleton, but this factory itself holds no instance: each get() goes
 * through the static provideOkHttpClient and calls the module again, so any reuse depends on
 * whatever wraps this factory.
 */
package com.selrinia.comic.base.di.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BaseNetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideOkHttpClientFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module);
  }

  public static BaseNetworkModule_ProvideOkHttpClientFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideOkHttpClientFactory(module);
  }

  public static OkHttpClient provideOkHttpClient(BaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}
