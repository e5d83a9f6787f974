/*
 * Supplies the Retrofit Converter.Factory from the BaseNetworkModule given to the constructor or
 * to create(). The binding records no qualifier or scope, and each get() calls the module afresh.
 */
package com.selrinia.comic.base.di.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Converter;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BaseNetworkModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final BaseNetworkModule module;

  public BaseNetworkModule_ProvideConverterFactoryFactory(BaseNetworkModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module);
  }

  public static BaseNetworkModule_ProvideConverterFactoryFactory create(BaseNetworkModule module) {
    return new BaseNetworkModule_ProvideConverterFactoryFactory(module);
  }

  /**
   * Static entry point shared by get(); Preconditions throws if the module returns null, so
   * consumers never receive a null converter factory.
   */
  public static Converter.Factory provideConverterFactory(BaseNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory());
  }
}
