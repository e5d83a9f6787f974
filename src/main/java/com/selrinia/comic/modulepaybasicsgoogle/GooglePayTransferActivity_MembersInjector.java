/*
 * Sets the payApi field of a GooglePayTransferActivity to a WalletRepo taken from a provider.
 * injectMembers() fetches one WalletRepo per call and passes it to the static injectWalletRepo(),
 * which does a plain field assignment. The activity must already exist, so payApi stays unset
 * until injectMembers() runs.
 */
package com.selrinia.comic.modulepaybasicsgoogle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GooglePayTransferActivity_MembersInjector implements MembersInjector<GooglePayTransferActivity> {
  private final Provider<WalletRepo> walletRepoProvider;

  public GooglePayTransferActivity_MembersInjector(Provider<WalletRepo> walletRepoProvider) {
    this.walletRepoProvider = walletRepoProvider;
  }

  public static MembersInjector<GooglePayTransferActivity> create(
      Provider<WalletRepo> walletRepoProvider) {
    return new GooglePayTransferActivity_MembersInjector(walletRepoProvider);
  }

  @Override
  public void injectMembers(GooglePayTransferActivity instance) {
    injectWalletRepo(instance, walletRepoProvider.get());
  }

  /**
   * The recorded signature names the field payApi, while the method is named after its WalletRepo
   * argument. The assignment below writes to payApi.
   */
  @InjectedFieldSignature("com.selrinia.comic.modulepaybasicsgoogle.GooglePayTransferActivity.payApi")
  public static void injectWalletRepo(GooglePayTransferActivity instance, WalletRepo walletRepo) {
    instance.payApi = walletRepo;
  }
}
