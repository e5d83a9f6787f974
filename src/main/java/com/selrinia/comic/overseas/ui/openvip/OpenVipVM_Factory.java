/*
 * Builds OpenVipVM instances for Dagger from three dependencies, ComicApi, IPayBasicsApi and
 * IAccountApi, each held as a provider. get() resolves all three on every call and forwards them
 * to newInstance, which invokes the OpenVipVM constructor. create() is a static shortcut to the
 * constructor. The factory holds only the three final provider fields.
 */
package com.selrinia.comic.overseas.ui.openvip;

import com.mg.overseas.moduleaccountapi.IAccountApi;
import unnamed.ComicApi;
import com.selrinia.comic.paybasicsapi.IPayBasicsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenVipVM_Factory implements Factory<OpenVipVM> {
  private final Provider<ComicApi> apiProvider;

  private final Provider<IPayBasicsApi> iPayBasicsApiProvider;

  private final Provider<IAccountApi> iAccountApiProvider;

  /**
   * Provider order is ComicApi, IPayBasicsApi, IAccountApi; create() and callers must pass them
   * in exactly this order.
   */
  public OpenVipVM_Factory(Provider<ComicApi> apiProvider,
      Provider<IPayBasicsApi> iPayBasicsApiProvider, Provider<IAccountApi> iAccountApiProvider) {
    this.apiProvider = apiProvider;
    this.iPayBasicsApiProvider = iPayBasicsApiProvider;
    this.iAccountApiProvider = iAccountApiProvider;
  }

  @Override
  public OpenVipVM get() {
    // Java evaluates arguments left to right, so ComicApi is obtained first, and if any provider
    // throws, no OpenVipVM is built.
    return newInstance(apiProvider.get(), iPayBasicsApiProvider.get(), iAccountApiProvider.get());
  }

  public static OpenVipVM_Factory create(Provider<ComicApi> apiProvider,
      Provider<IPayBasicsApi> iPayBasicsApiProvider, Provider<IAccountApi> iAccountApiProvider) {
    return new OpenVipVM_Factory(apiProvider, iPayBasicsApiProvider, iAccountApiProvider);
  }

  /**
   * Parameters follow the same order as the OpenVipVM constructor, and nothing is checked for null
   * here.
   */
  public static OpenVipVM newInstance(ComicApi api, IPayBasicsApi iPayBasicsApi,
      IAccountApi iAccountApi) {
    return new OpenVipVM(api, iPayBasicsApi, iAccountApi);
  }
}
