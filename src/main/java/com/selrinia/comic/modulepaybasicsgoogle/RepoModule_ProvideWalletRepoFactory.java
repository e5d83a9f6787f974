/*
 * Produces a WalletRepo by handing a GooglePayService to RepoModule.provideWalletRepo(). get()
 * fetches the service from its provider on each call and passes it through the static
 * provideWalletRepo(), which rejects a null result. The WalletRepo type is what
 * GooglePayTransferActivity_MembersInjector assigns to the activity's payApi field.
 */
package com.selrinia.comic.modulepaybasicsgoogle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepoModule_ProvideWalletRepoFactory implements Factory<WalletRepo> {
  private final RepoModule module;

  private final Provider<GooglePayService> apiProvider;

  public RepoModule_ProvideWalletRepoFactory(RepoModule module,
      Provider<GooglePayService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletRepo get() {
    return provideWalletRepo(module, apiProvider.get());
  }

  public static RepoModule_ProvideWalletRepoFactory create(RepoModule module,
      Provider<GooglePayService> apiProvider) {
    return new RepoModule_ProvideWalletRepoFactory(module, apiProvider);
  }

  public static WalletRepo provideWalletRepo(RepoModule instance, GooglePayService api) {
    // A null repository from the module throws here, so injection never stores null through this
    // path.
    return Preconditions.checkNotNullFromProvides(instance.provideWalletRepo(api));
  }
}
