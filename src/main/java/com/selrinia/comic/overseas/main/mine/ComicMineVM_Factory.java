/*
 * Creates ComicMineVM objects from four providers: IAccountApi, ITeenagerApi, ComicApi and IAdApi.
 * The factory stores the providers unchanged. Each get() resolves all four in that order and hands
 * them to newInstance, which forwards them to the ComicMineVM constructor.
 */
package com.selrinia.comic.overseas.main.mine;

import com.mg.overseas.moduleaccountapi.IAccountApi;
import com.mg.overseas.moduleteenagerapi.ITeenagerApi;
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
public final class ComicMineVM_Factory implements Factory<ComicMineVM> {
  private final Provider<IAccountApi> iAccountApiProvider;

  private final Provider<ITeenagerApi> iTeenagerApiProvider;

  private final Provider<ComicApi> apiProvider;

  private final Provider<IAdApi> adApiProvider;

  /**
   * The argument order differs from ComicHomeVM_Factory: here the account provider comes first and
   * the ComicApi third. Callers of create() and of this constructor must follow this file's order.
   */
  public ComicMineVM_Factory(Provider<IAccountApi> iAccountApiProvider,
      Provider<ITeenagerApi> iTeenagerApiProvider, Provider<ComicApi> apiProvider,
      Provider<IAdApi> adApiProvider) {
    this.iAccountApiProvider = iAccountApiProvider;
    this.iTeenagerApiProvider = iTeenagerApiProvider;
    this.apiProvider = apiProvider;
    this.adApiProvider = adApiProvider;
  }

  @Override
  public ComicMineVM get() {
    return newInstance(iAccountApiProvider.get(), iTeenagerApiProvider.get(), apiProvider.get(), adApiProvider.get());
  }

  public static ComicMineVM_Factory create(Provider<IAccountApi> iAccountApiProvider,
      Provider<ITeenagerApi> iTeenagerApiProvider, Provider<ComicApi> apiProvider,
      Provider<IAdApi> adApiProvider) {
    return new ComicMineVM_Factory(iAccountApiProvider, iTeenagerApiProvider, apiProvider, adApiProvider);
  }

  /**
   * Needs no providers, so a view model can be built from dependencies already in hand.
   */
  public static ComicMineVM newInstance(IAccountApi iAccountApi, ITeenagerApi iTeenagerApi,
      ComicApi api, IAdApi adApi) {
    return new ComicMineVM(iAccountApi, iTeenagerApi, api, adApi);
  }
}
