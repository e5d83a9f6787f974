package com.selrinia.comic.overseas.ad;

import com.selrinia.comic.overseas.api.HttpService;
import com.netease.moduleadvertiseapi.ad.IAdApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so every get() builds a fresh SplashVM and nothing is cached between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashVM_Factory implements Factory<SplashVM> {
  private final Provider<HttpService> apiProvider;

  private final Provider<IAdApi> adApiProvider;

  public SplashVM_Factory(Provider<HttpService> apiProvider,
      Provider<IAdApi> adApiProvider) {
    this.apiProvider = apiProvider;
    this.adApiProvider = adApiProvider;
  }

  @Override
  public SplashVM get() {
    // Both providers are asked again on every call, HttpService first and then IAdApi.
    return newInstance(apiProvider.get(), adApiProvider.get());
  }

  public static SplashVM_Factory create(Provider<HttpService> apiProvider,
      Provider<IAdApi> adApiProvider) {
    return new SplashVM_Factory(apiProvider, adApiProvider);
  }

  // Builds from the given instances directly and bypasses the providers.
  public static SplashVM newInstance(HttpService api, IAdApi adApi) {
    return new SplashVM(api, adApi);
  }
}
