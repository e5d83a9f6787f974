/*
 * Builds the Named, Singleton-scoped Retrofit binding from three inputs resolved through
 * Providers: an OkHttpClient, a Converter.Factory and a base URL string. The providers and the
 * module are fixed at construction. get() pulls a value from each provider, then hands them with
 * the module to the static provideRetrofit, which null-checks the module's result.
 */
package com.selrinia.comic.base.di.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class BaseNetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final BaseNetworkModule module;

  /**
   * Providers rather than values are kept so that each input is resolved only when get() runs, not
   * when this factory is built.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<String> baseUrlProvider;

  public BaseNetworkModule_ProvideRetrofitFactory(BaseNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client is requested first, then the converter
    // factory, then the base URL.
    return provideRetrofit(module, okHttpClientProvider.get(), converterFactoryProvider.get(), baseUrlProvider.get());
  }

  public static BaseNetworkModule_ProvideRetrofitFactory create(BaseNetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<String> baseUrlProvider) {
    return new BaseNetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider, converterFactoryProvider, baseUrlProvider);
  }

  public static Retrofit provideRetrofit(BaseNetworkModule instance, OkHttpClient okHttpClient,
      Converter.Factory converterFactory, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, converterFactory, baseUrl));
  }
}
