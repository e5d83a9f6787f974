package com.selrinia.comic.overseas.ui.wallet;

import unnamed.ComicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletVM_Factory implements Factory<WalletVM> {
  private final Provider<ComicApi> apiProvider;

  public WalletVM_Factory(Provider<ComicApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletVM get() {
    // Each get() builds a new WalletVM and asks the provider for an ComicApi again, so sharing
    // depends on how ComicApi is scoped.
    return newInstance(apiProvider.get());
  }

  public static WalletVM_Factory create(Provider<ComicApi> apiProvider) {
    return new WalletVM_Factory(apiProvider);
  }

  /**
   * Static entry point builds a WalletVM from an ComicApi without needing a factory instance.
   */
  public static WalletVM newInstance(ComicApi api) {
    return new WalletVM(api);
  }
}
