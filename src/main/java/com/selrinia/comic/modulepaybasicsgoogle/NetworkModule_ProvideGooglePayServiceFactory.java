/*
 * Produces a GooglePayService for Dagger by passing a Retrofit instance to
 * NetworkModule.provideGooglePayService(). get() reads Retrofit from its provider on each call.
 * The static provideGooglePayService() then calls the module method and null-checks the result.
 * The GooglePayService type returned here is the one RepoModule_ProvideWalletRepoFactory takes to
 * build a WalletRepo.
 */
package com.selrinia.comic.modulepaybasicsgoogle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideGooglePayServiceFactory implements Factory<GooglePayService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideGooglePayServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GooglePayService get() {
    return provideGooglePayService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideGooglePayServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideGooglePayServiceFactory(module, retrofitProvider);
  }

  public static GooglePayService provideGooglePayService(NetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a missing service fails here instead of later in a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePayService(retrofit));
  }
}
