/*
 * Builds MainVM view models from three providers: a ComicApi, an IAdApi and an IPayBasicsApi. Each
 * get() fetches one value from every provider and passes them to newInstance(), so every call
 * yields a new MainVM; the factory keeps no MainVM of its own. create() only stores the three
 * providers for later calls.
 */
package com.selrinia.comic.overseas;

import unnamed.ComicApi;
import com.netease.moduleadvertiseapi.ad.IAdApi;
import com.selrinia.comic.paybasicsapi.IPayBasicsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainVM_Factory implements Factory<MainVM> {
  private final Provider<ComicApi> apiProvider;

  private final Provider<IAdApi> adApiProvider;

  private final Provider<IPayBasicsApi> payApiProvider;

  public MainVM_Factory(Provider<ComicApi> apiProvider, Provider<IAdApi> adApiProvider, Provider<IPayBasicsApi> payApiProvider) {
    this.apiProvider = apiProvider;
    this.adApiProvider = adApiProvider;
    this.payApiProvider = payApiProvider;
  }

  @Override
  public MainVM get() {
    // Providers are read left to right: ComicApi first, then IAdApi, then IPayBasicsApi. If a
    // later one throws, no MainVM is built.
    return newInstance(apiProvider.get(), adApiProvider.get(), payApiProvider.get());
  }

  public static MainVM_Factory create(Provider<ComicApi> apiProvider,
      Provider<IAdApi> adApiProvider, Provider<IPayBasicsApi> payApiProvider) {
    return new MainVM_Factory(apiProvider, adApiProvider, payApiProvider);
  }

  /**
   * The argument order must match the MainVM constructor: ComicApi first, then IAdApi, then IPayBasicsApi.
   */
  public static MainVM newInstance(ComicApi api, IAdApi adApi, IPayBasicsApi payApi) {
    return new MainVM(api, adApi, payApi);
  }
}
