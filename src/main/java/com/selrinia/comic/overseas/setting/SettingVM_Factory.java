/*
 * Builds SettingVM instances for Dagger: get() pulls an ITeenagerApi from the stored provider and
 * passes it to newInstance, which calls the SettingVM constructor, and create() wraps a provider
 * in a new factory.
 */
package com.selrinia.comic.overseas.setting;

import com.mg.overseas.moduleteenagerapi.ITeenagerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingVM_Factory implements Factory<SettingVM> {
  private final Provider<ITeenagerApi> iTeenagerApiProvider;

  public SettingVM_Factory(Provider<ITeenagerApi> iTeenagerApiProvider) {
    this.iTeenagerApiProvider = iTeenagerApiProvider;
  }

  @Override
  public SettingVM get() {
    // A new SettingVM is built on every call, and this factory caches nothing.
    return newInstance(iTeenagerApiProvider.get());
  }

  public static SettingVM_Factory create(Provider<ITeenagerApi> iTeenagerApiProvider) {
    return new SettingVM_Factory(iTeenagerApiProvider);
  }

  public static SettingVM newInstance(ITeenagerApi iTeenagerApi) {
    return new SettingVM(iTeenagerApi);
  }
}
