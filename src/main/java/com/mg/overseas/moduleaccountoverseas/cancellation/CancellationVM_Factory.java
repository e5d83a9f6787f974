/*
 * Builds CancellationVM instances for Dagger. get pulls a LoginService from the stored provider
 * and passes it to newInstance, which calls the constructor, so each get yields a new view model.
 */
package com.mg.overseas.moduleaccountoverseas.cancellation;

import com.mg.overseas.moduleaccountoverseas.net.LoginService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancellationVM_Factory implements Factory<CancellationVM> {
  // This provider is read on every get, never in the constructor, so the service is resolved only
  // when a view model is built.
  private final Provider<LoginService> apiProvider;

  public CancellationVM_Factory(Provider<LoginService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CancellationVM get() {
    return newInstance(apiProvider.get());
  }

  public static CancellationVM_Factory create(Provider<LoginService> apiProvider) {
    return new CancellationVM_Factory(apiProvider);
  }

  // Lets callers that already hold a LoginService build the view model without going through a
  // provider.
  public static CancellationVM newInstance(LoginService api) {
    return new CancellationVM(api);
  }
}
