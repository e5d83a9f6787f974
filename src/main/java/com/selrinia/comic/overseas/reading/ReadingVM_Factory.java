package com.selrinia.comic.overseas.reading;

import com.mg.overseas.moduleaccountapi.IAccountApi;
import unnamed.ComicApi;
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
  private final Provider<ComicApi> apiProvider;

  private final Provider<IAccountApi> iAccountApiProvider;

  private final Provider<IAdApi> adApiProvider;

  private final Provider<ProgressReportManager> progressReportManagerProvider;

  /**
   * The providers are only stored here, and each get call resolves all four again.
   */
  public ReadingVM_Factory(Provider<ComicApi> apiProvider,
      Provider<IAccountApi> iAccountApiProvider, Provider<IAdApi> adApiProvider,
      Provider<ProgressReportManager> progressReportManagerProvider) {
    this.apiProvider = apiProvider;
    this.iAccountApiProvider = iAccountApiProvider;
    this.adApiProvider = adApiProvider;
    this.progressReportManagerProvider = progressReportManagerProvider;
  }

  @Override
  public ReadingVM get() {
    // The arguments follow the ReadingVM constructor order of service, account API, ad API, then progress reporter. A
    // change to that constructor has to be mirrored here and in newInstance.
    return newInstance(apiProvider.get(), iAccountApiProvider.get(), adApiProvider.get(), progressReportManagerProvider.get());
  }

  public static ReadingVM_Factory create(Provider<ComicApi> apiProvider,
      Provider<IAccountApi> iAccountApiProvider, Provider<IAdApi> adApiProvider,
      Provider<ProgressReportManager> progressReportManagerProvider) {
    return new ReadingVM_Factory(apiProvider, iAccountApiProvider, adApiProvider, progressReportManagerProvider);
  }

  public static ReadingVM newInstance(ComicApi api, IAccountApi iAccountApi, IAdApi adApi,
      ProgressReportManager progressReportManager) {
    return new ReadingVM(api, iAccountApi, adApi, progressReportManager);
  }
}
