/*
 * Fills two fields on a MainActivity: iTeenagerApi with an ITeenagerApi and iPayBasicsApi with an
 * IPayBasicsApi, each from its own provider. injectMembers() fetches both values and assigns them
 * through the static inject methods. Each static method sets only one field and can be called
 * alone, so a caller may inject one dependency without touching the other.
 */
package com.selrinia.comic.overseas;

import com.mg.overseas.moduleteenagerapi.ITeenagerApi;
import com.selrinia.comic.paybasicsapi.IPayBasicsApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ITeenagerApi> iTeenagerApiProvider;

  private final Provider<IPayBasicsApi> iPayBasicsApiProvider;

  public MainActivity_MembersInjector(Provider<ITeenagerApi> iTeenagerApiProvider,
      Provider<IPayBasicsApi> iPayBasicsApiProvider) {
    this.iTeenagerApiProvider = iTeenagerApiProvider;
    this.iPayBasicsApiProvider = iPayBasicsApiProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<ITeenagerApi> iTeenagerApiProvider,
      Provider<IPayBasicsApi> iPayBasicsApiProvider) {
    return new MainActivity_MembersInjector(iTeenagerApiProvider, iPayBasicsApiProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The teenager provider is read before the pay provider. If the second provider throws,
    // iTeenagerApi has already been assigned and stays set.
    injectITeenagerApi(instance, iTeenagerApiProvider.get());
    injectIPayBasicsApi(instance, iPayBasicsApiProvider.get());
  }

  @InjectedFieldSignature("com.selrinia.comic.overseas.MainActivity.iTeenagerApi")
  public static void injectITeenagerApi(MainActivity instance, ITeenagerApi iTeenagerApi) {
    instance.iTeenagerApi = iTeenagerApi;
  }

  @InjectedFieldSignature("com.selrinia.comic.overseas.MainActivity.iPayBasicsApi")
  public static void injectIPayBasicsApi(MainActivity instance, IPayBasicsApi iPayBasicsApi) {
    instance.iPayBasicsApi = iPayBasicsApi;
  }
}
