/*
 * Supplies the ReportHttpApiService binding for dependency injection: get() asks the provider for
 * a Retrofit on each call and passes it, with the module, to the static
 * provideReportHttpApiService, which delegates to the module. The factory caches nothing itself,
 * so any reuse of one service comes from the component that calls it.
 */
package com.selrinia.http;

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
public final class NetworkModule_ProvideReportHttpApiServiceFactory implements Factory<ReportHttpApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideReportHttpApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportHttpApiService get() {
    return provideReportHttpApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideReportHttpApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReportHttpApiServiceFactory(module, retrofitProvider);
  }

  public static ReportHttpApiService provideReportHttpApiService(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReportHttpApiService(retrofit));
  }
}
