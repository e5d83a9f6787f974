package com.selrinia.comic.overseas.ui.wallet;

import com.selrinia.comic.overseas.api.HttpService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletVM_Factory implements Factory<WalletVM> {
  private final Provider<HttpService> apiProvider;

  public WalletVM_Factory(Provider<HttpService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletVM get() {
    // Each get() builds a new WalletVM and asks the provider for an HttpService again, so sharing
    // depends on how HttpService is scoped.
    return newInstance(apiProvider.get());
  }

  public static WalletVM_Factory create(Provider<HttpService> apiProvider) {
    return new WalletVM_Factory(apiProvider);
  }

  /**
   * Static entry point builds a WalletVM from an HttpService without needing a factory instance.
   */
  public static WalletVM newInstance(HttpService api) {
    return new WalletVM(api);
  }
}
