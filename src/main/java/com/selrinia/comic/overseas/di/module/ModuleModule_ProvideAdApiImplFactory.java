/*
 * Supplies the IAdApi binding: create() wraps a ModuleModule, and every get() forwards to that
 * module's provideAdApiImpl without caching, leaving singleton behaviour to whatever honours the
 * scope metadata.
 */
package com.selrinia.comic.overseas.di.module;

import com.netease.moduleadvertiseapi.ad.IAdApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ModuleModule_ProvideAdApiImplFactory implements Factory<IAdApi> {
  private final ModuleModule module;

  public ModuleModule_ProvideAdApiImplFactory(ModuleModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public IAdApi get() {
    return provideAdApiImpl(module);
  }

  public static ModuleModule_ProvideAdApiImplFactory create(ModuleModule module) {
    return new ModuleModule_ProvideAdApiImplFactory(module);
  }

  @Nullable
  public static IAdApi provideAdApiImpl(ModuleModule instance) {
    return instance.provideAdApiImpl();
  }
}
