/*
 * Supplies the IPayBasicsApi binding through the ModuleModule passed to create() or the
 * constructor. Both get() and the static providePayBasicsApiImpl end in the module's own method,
 * so the module is called again on each request.
 */
package com.selrinia.comic.overseas.di.module;

import com.selrinia.comic.paybasicsapi.IPayBasicsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ModuleModule_ProvidePayBasicsApiImplFactory implements Factory<IPayBasicsApi> {
  private final ModuleModule module;

  public ModuleModule_ProvidePayBasicsApiImplFactory(ModuleModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public IPayBasicsApi get() {
    return providePayBasicsApiImpl(module);
  }

  public static ModuleModule_ProvidePayBasicsApiImplFactory create(ModuleModule module) {
    return new ModuleModule_ProvidePayBasicsApiImplFactory(module);
  }

  @Nullable
  public static IPayBasicsApi providePayBasicsApiImpl(ModuleModule instance) {
    return instance.providePayBasicsApiImpl();
  }
}
