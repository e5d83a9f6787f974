/*
 * Supplies the AdHttpApiService binding for dependency injection: get() pulls a Retrofit from its
 * provider and passes it, with the module, to the static provideAdHttpApiService, which delegates
 * to the module. The factory keeps no instance of its own, so any reuse of one service comes from
 * the component that calls it.
 */
package com.netease.ad.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAdHttpApiServiceFactory implements Factory<AdHttpApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAdHttpApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdHttpApiService get() {
    return provideAdHttpApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAdHttpApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAdHttpApiServiceFactory(module, retrofitProvider);
  }

  public static AdHttpApiService provideAdHttpApiService(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdHttpApiService(retrofit));
  }
}
