/*
 * Builds SplashVM objects for the dependency graph. It takes a ComicApi, an IAdApi and an
 * IAccountApi from the three providers kept since construction and hands them to the view-model
 * constructor. Each get() call yields a new SplashVM, because nothing is cached here. The static
 * newInstance serves callers that already hold the three dependencies and want to skip the
 * providers.
 */
package com.selrinia.comic.overseas.ad;

import unnamed.ComicApi;
import com.netease.moduleadvertiseapi.ad.IAdApi;
import com.mg.overseas.moduleaccountapi.IAccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashVM_Factory implements Factory<SplashVM> {
  private final Provider<ComicApi> apiProvider;

  private final Provider<IAdApi> adApiProvider;

  private final Provider<IAccountApi> accountApiProvider;

  public SplashVM_Factory(Provider<ComicApi> apiProvider,
      Provider<IAdApi> adApiProvider, Provider<IAccountApi> accountApiProvider) {
    this.apiProvider = apiProvider;
    this.adApiProvider = adApiProvider;
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public SplashVM get() {
    // Both providers are asked again on every call, ComicApi first, then IAdApi, then IAccountApi.
    return newInstance(apiProvider.get(), adApiProvider.get(), accountApiProvider.get());
  }

  // Only stores the three providers. None of them is queried until get() runs, so building the
  // factory costs nothing even when the dependencies are expensive.
  public static SplashVM_Factory create(Provider<ComicApi> apiProvider,
      Provider<IAdApi> adApiProvider, Provider<IAccountApi> accountApiProvider) {
    return new SplashVM_Factory(apiProvider, adApiProvider, accountApiProvider);
  }

  // Argument order matches the SplashVM constructor: api, then adApi, then accountApi.
  public static SplashVM newInstance(ComicApi api, IAdApi adApi, IAccountApi accountApi) {
    return new SplashVM(api, adApi, accountApi);
  }
}
