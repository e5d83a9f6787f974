package com.selrinia.comic.overseas;

import com.selrinia.comic.overseas.api.HttpService;
import com.netease.moduleadvertiseapi.ad.IAdApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainVM_Factory implements Factory<MainVM> {
  private final Provider<HttpService> apiProvider;

  private final Provider<IAdApi> adApiProvider;

  public MainVM_Factory(Provider<HttpService> apiProvider, Provider<IAdApi> adApiProvider) {
    this.apiProvider = apiProvider;
    this.adApiProvider = adApiProvider;
  }

  @Override
  public MainVM get() {
    // Creates a new MainVM on every call. No scope is recorded, so its lifetime is set by whatever
    // holds the view model.
    return newInstance(apiProvider.get(), adApiProvider.get());
  }

  public static MainVM_Factory create(Provider<HttpService> apiProvider,
      Provider<IAdApi> adApiProvider) {
    return new MainVM_Factory(apiProvider, adApiProvider);
  }

  /**
   * The argument order must match the MainVM constructor: HttpService first, then IAdApi.
   */
  public static MainVM newInstance(HttpService api, IAdApi adApi) {
    return new MainVM(api, adApi);
  }
}
