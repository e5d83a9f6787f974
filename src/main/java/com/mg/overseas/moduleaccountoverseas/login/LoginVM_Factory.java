/*
 * Produces LoginVM objects. get obtains a LoginService from the stored provider and passes it to
 * newInstance, which constructs the view model, so each call to get returns a new LoginVM.
 */
package com.mg.overseas.moduleaccountoverseas.login;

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
public final class LoginVM_Factory implements Factory<LoginVM> {
  // This provider is queried per get call rather than once when the factory is created.
  private final Provider<LoginService> apiProvider;

  public LoginVM_Factory(Provider<LoginService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginVM get() {
    return newInstance(apiProvider.get());
  }

  public static LoginVM_Factory create(Provider<LoginService> apiProvider) {
    return new LoginVM_Factory(apiProvider);
  }

  // This is the construction step get relies on, usable when the caller already holds a
  // LoginService.
  public static LoginVM newInstance(LoginService api) {
    return new LoginVM(api);
  }
}
