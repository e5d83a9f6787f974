/*
 * Produces the HttpService by passing a Retrofit instance to NetworkModule.provideApiService. The
 * module object and the Retrofit provider are fixed when the factory is built. Each get() first
 * resolves Retrofit and then calls the module method. The factory keeps no instance of its own, so
 * any reuse implied by the Singleton scope metadata must come from whoever wraps it.
 */
package com.selrinia.comic.overseas.api;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideApiServiceFactory implements Factory<HttpService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static HttpService provideApiService(NetworkModule instance, Retrofit retrofit) {
    // A null result from the module method becomes an exception here rather than reaching the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
