package com.selrinia.comic.overseas.main.home;

import com.mg.overseas.moduleaccountapi.IAccountApi;
import com.mg.overseas.moduleteenagerapi.ITeenagerApi;
import com.selrinia.comic.overseas.api.HttpService;
import com.selrinia.comic.overseas.main.home.repository.ComicRepository;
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
  private final Provider<HttpService> apiProvider;

  private final Provider<ComicRepository> comicHomeRepositoryProvider;

  private final Provider<ITeenagerApi> iTeenagerApiProvider;

  private final Provider<IAccountApi> iAccountApiProvider;

  private final Provider<IAdApi> adApiProvider;

  public ComicHomeVM_Factory(Provider<HttpService> apiProvider,
      Provider<ComicRepository> comicHomeRepositoryProvider,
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
    // Providers are resolved left to right on every call. A failing provider stops construction
    // before later ones are read, and no view model is cached.
    return newInstance(apiProvider.get(), comicHomeRepositoryProvider.get(), iTeenagerApiProvider.get(), iAccountApiProvider.get(), adApiProvider.get());
  }

  public static ComicHomeVM_Factory create(Provider<HttpService> apiProvider,
      Provider<ComicRepository> comicHomeRepositoryProvider,
      Provider<ITeenagerApi> iTeenagerApiProvider, Provider<IAccountApi> iAccountApiProvider,
      Provider<IAdApi> adApiProvider) {
    return new ComicHomeVM_Factory(apiProvider, comicHomeRepositoryProvider, iTeenagerApiProvider, iAccountApiProvider, adApiProvider);
  }

  /**
   * Static entry for callers that already hold all five dependencies.
   */
  public static ComicHomeVM newInstance(HttpService api, ComicRepository comicHomeRepository,
      ITeenagerApi iTeenagerApi, IAccountApi iAccountApi, IAdApi adApi) {
    return new ComicHomeVM(api, comicHomeRepository, iTeenagerApi, iAccountApi, adApi);
  }
}
