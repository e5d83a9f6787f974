/*
 * Builds AdNativeModel instances for Dagger: get() takes an IAdApi from the held provider and
 * hands it to newInstance, which runs the AdNativeModel constructor, and create() only wraps a
 * provider.
 */
package com.selrinia.comic.overseas.ui.ad;

import com.netease.moduleadvertiseapi.ad.IAdApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdNativeModel_Factory implements Factory<AdNativeModel> {
  private final Provider<IAdApi> adApiProvider;

  public AdNativeModel_Factory(Provider<IAdApi> adApiProvider) {
    this.adApiProvider = adApiProvider;
  }

  @Override
  public AdNativeModel get() {
    // Each call yields a fresh AdNativeModel, and nothing is cached in this factory.
    return newInstance(adApiProvider.get());
  }

  public static AdNativeModel_Factory create(Provider<IAdApi> adApiProvider) {
    return new AdNativeModel_Factory(adApiProvider);
  }

  public static AdNativeModel newInstance(IAdApi adApi) {
    return new AdNativeModel(adApi);
  }
}
