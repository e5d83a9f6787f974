/*
 * Builds RegisterVM for Dagger, handing each new view model the LoginService taken from the
 * provider given at construction.
 */
package com.mg.overseas.moduleaccountoverseas.register;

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
    "KotlinInternalInJava",
    "cast"
})
public final class RegisterVM_Factory implements Factory<RegisterVM> {
  // Resolved on every get rather than once, so what LoginService each view model receives depends
  // on that provider's own scoping.
  private final Provider<LoginService> apiProvider;

  public RegisterVM_Factory(Provider<LoginService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RegisterVM get() {
    // The scope metadata is empty, so nothing is cached here: each call builds a new view model.
    return newInstance(apiProvider.get());
  }

  public static RegisterVM_Factory create(Provider<LoginService> apiProvider) {
    return new RegisterVM_Factory(apiProvider);
  }

  // Static path that skips the provider and takes a ready LoginService.
  public static RegisterVM newInstance(LoginService api) {
    return new RegisterVM(api);
  }
}
