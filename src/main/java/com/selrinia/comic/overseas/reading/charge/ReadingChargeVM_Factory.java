/*
 * Builds ReadingChargeVM for Dagger. Each get() asks both providers for fresh values and passes
 * them to the constructor, so every call returns a new view model.
 */
package com.selrinia.comic.overseas.reading.charge;

import com.netease.moduleadvertiseapi.ad.IAdApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import unnamed.ComicApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReadingChargeVM_Factory implements Factory<ReadingChargeVM> {
  private final Provider<ComicApi> apiProvider;

  private final Provider<IAdApi> adApiProvider;

  public ReadingChargeVM_Factory(Provider<ComicApi> apiProvider, Provider<IAdApi> adApiProvider) {
    this.apiProvider = apiProvider;
    this.adApiProvider = adApiProvider;
  }

  @Override
  public ReadingChargeVM get() {
    // The providers are read on each call, not when the factory is created.
    return newInstance(apiProvider.get(), adApiProvider.get());
  }

  public static ReadingChargeVM_Factory create(Provider<ComicApi> apiProvider,
      Provider<IAdApi> adApiProvider) {
    return new ReadingChargeVM_Factory(apiProvider, adApiProvider);
  }

  /**
   * This lets callers build the view model from values they already hold, without going through
   * providers.
   */
  public static ReadingChargeVM newInstance(ComicApi api, IAdApi adApi) {
    return new ReadingChargeVM(api, adApi);
  }
}
