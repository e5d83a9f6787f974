/*
 * Supplies InputEmailVM objects. get fetches a LoginService from apiProvider and calls newInstance
 * with it, which runs the constructor, so each request produces a separate view model.
 */
package com.mg.overseas.moduleaccountoverseas.inputemail;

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
public final class InputEmailVM_Factory implements Factory<InputEmailVM> {
  // This provider is consulted on each get call, not when the factory is built.
  private final Provider<LoginService> apiProvider;

  public InputEmailVM_Factory(Provider<LoginService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InputEmailVM get() {
    return newInstance(apiProvider.get());
  }

  public static InputEmailVM_Factory create(Provider<LoginService> apiProvider) {
    return new InputEmailVM_Factory(apiProvider);
  }

  // newInstance performs the construction step on its own, for a caller that already has a
  // LoginService.
  public static InputEmailVM newInstance(LoginService api) {
    return new InputEmailVM(api);
  }
}
