package com.selrinia.comic.overseas.reading;

import com.mg.overseas.moduleaccountapi.IAccountApi;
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
public final class ReadingVM_Factory implements Factory<ReadingVM> {
  private final Provider<HttpService> apiProvider;

  private final Provider<IAccountApi> iAccountApiProvider;

  private final Provider<IAdApi> adApiProvider;

  /**
   * The providers are only stored here, and each get call resolves all three again.
   */
  public ReadingVM_Factory(Provider<HttpService> apiProvider,
      Provider<IAccountApi> iAccountApiProvider, Provider<IAdApi> adApiProvider) {
    this.apiProvider = apiProvider;
    this.iAccountApiProvider = iAccountApiProvider;
    this.adApiProvider = adApiProvider;
  }

  @Override
  public ReadingVM get() {
    // The arguments follow the ReadingVM constructor order of service, account API, then ad API. A
    // change to that constructor has to be mirrored here and in newInstance.
    return newInstance(apiProvider.get(), iAccountApiProvider.get(), adApiProvider.get());
  }

  public static ReadingVM_Factory create(Provider<HttpService> apiProvider,
      Provider<IAccountApi> iAccountApiProvider, Provider<IAdApi> adApiProvider) {
    return new ReadingVM_Factory(apiProvider, iAccountApiProvider, adApiProvider);
  }

  public static ReadingVM newInstance(HttpService api, IAccountApi iAccountApi, IAdApi adApi) {
    return new ReadingVM(api, iAccountApi, adApi);
  }
}
