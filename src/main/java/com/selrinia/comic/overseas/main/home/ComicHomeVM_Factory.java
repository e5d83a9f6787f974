/*
 * Creates ComicHomeVM objects from five providers: ComicApi, ComicHomeService, ITeenagerApi,
 * IAccountApi and IAdApi. The constructor only stores the providers, and nothing is resolved until
 * get(). get() fetches one value from each provider in that order and passes them to newInstance.
 * newInstance and the ComicHomeVM constructor take the same five arguments in the same order, so
 * the order here must match the constructor's parameter list.
 */
package com.selrinia.comic.overseas.main.home;

import com.mg.overseas.moduleaccountapi.IAccountApi;
import com.mg.overseas.moduleteenagerapi.ITeenagerApi;
import unnamed.ComicApi;
import unnamed.ComicHomeService;
import com.netease.moduleadvertiseapi.ad.IAdApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComicHomeVM_Factory implements Factory<ComicHomeVM> {
  private final Provider<ComicApi> apiProvider;

  /**
   * Supplies the ComicHomeService that becomes the second ComicHomeVM constructor argument.
   */
  private final Provider<ComicHomeService> comicHomeRepositoryProvider;

  private final Provider<ITeenagerApi> iTeenagerApiProvider;

  private final Provider<IAccountApi> iAccountApiProvider;

  private final Provider<IAdApi> adApiProvider;

  public ComicHomeVM_Factory(Provider<ComicApi> apiProvider,
      Provider<ComicHomeService> comicHomeRepositoryProvider,
      Provider<ITeenagerApi> iTeenagerApiProvider, Provider<IAccountApi> iAccountApiProvider,
      Provider<IAdApi> adApiProvider) {
    this.apiProvider = apiProvider;
    this.comicHomeRepositoryProvider = comicHomeRepositoryProvider;
    this.iTeenagerApiProvider = iTeenagerApiProvider;
    this.iAccountApiProvider = iAccountApiProvider;
    this.adApiProvider = adApiProvider;
  }

  @Override
  public ComicHomeVM get() {
    // Each call builds a new ComicHomeVM and queries all five providers again. If any provider
    // throws, no view model is built.
    return newInstance(apiProvider.get(), comicHomeRepositoryProvider.get(), iTeenagerApiProvider.get(), iAccountApiProvider.get(), adApiProvider.get());
  }

  public static ComicHomeVM_Factory create(Provider<ComicApi> apiProvider,
      Provider<ComicHomeService> comicHomeRepositoryProvider,
      Provider<ITeenagerApi> iTeenagerApiProvider, Provider<IAccountApi> iAccountApiProvider,
      Provider<IAdApi> adApiProvider) {
    return new ComicHomeVM_Factory(apiProvider, comicHomeRepositoryProvider, iTeenagerApiProvider, iAccountApiProvider, adApiProvider);
  }

  public static ComicHomeVM newInstance(ComicApi api, ComicHomeService comicHomeRepository,
      ITeenagerApi iTeenagerApi, IAccountApi iAccountApi, IAdApi adApi) {
    return new ComicHomeVM(api, comicHomeRepository, iTeenagerApi, iAccountApi, adApi);
  }
}
