/*
 * Turns a Retrofit instance into a LoginService by asking NetworkModule.provideApiService for it;
 * the view model factories consume the result as their Provider<LoginService>.
 */
package com.mg.overseas.moduleaccountoverseas.net;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Singleton scope is recorded only as metadata; the factory itself does not cache, and every
 * get builds the service again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideApiServiceFactory implements Factory<LoginService> {
  // The module instance whose provideApiService method does the actual building.
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    // Takes a Retrofit from the provider on each call and passes it to the module together with
    // the module instance.
    return provideApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static LoginService provideApiService(NetworkModule instance, Retrofit retrofit) {
    // A null LoginService from the module makes checkNotNullFromProvides throw, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
