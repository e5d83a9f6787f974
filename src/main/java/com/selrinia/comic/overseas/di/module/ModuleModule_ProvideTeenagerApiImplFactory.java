/*
 * Supplies the ITeenagerApi binding: the held ModuleModule answers every get() through
 * provideTeenagerApiImpl, and this factory stores nothing beyond that module reference.
 */
package com.selrinia.comic.overseas.di.module;

import com.mg.overseas.moduleteenagerapi.ITeenagerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ModuleModule_ProvideTeenagerApiImplFactory implements Factory<ITeenagerApi> {
  /**
   * Set once in the constructor and final, so a given factory always asks the same module
   * instance.
   */
  private final ModuleModule module;

  public ModuleModule_ProvideTeenagerApiImplFactory(ModuleModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public ITeenagerApi get() {
    return provideTeenagerApiImpl(module);
  }

  public static ModuleModule_ProvideTeenagerApiImplFactory create(ModuleModule module) {
    return new ModuleModule_ProvideTeenagerApiImplFactory(module);
  }

  /**
   * Null results are let through unchecked.
   */
  @Nullable
  public static ITeenagerApi provideTeenagerApiImpl(ModuleModule instance) {
    return instance.provideTeenagerApiImpl();
  }
}
