/*
 * Supplies the IAccountApi binding by forwarding each get() to provideAccountApiApiImpl on the
 * ModuleModule held since construction. Nothing is cached here, and the singleton scope is only
 * recorded as metadata.
 */
package com.selrinia.comic.overseas.di.module;

import com.mg.overseas.moduleaccountapi.IAccountApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ModuleModule_ProvideAccountApiApiImplFactory implements Factory<IAccountApi> {
  private final ModuleModule module;

  public ModuleModule_ProvideAccountApiApiImplFactory(ModuleModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public IAccountApi get() {
    return provideAccountApiApiImpl(module);
  }

  public static ModuleModule_ProvideAccountApiApiImplFactory create(ModuleModule module) {
    return new ModuleModule_ProvideAccountApiApiImplFactory(module);
  }

  /**
   * This static form lets a caller get the value without a factory; the module's result passes
   * through unchecked, so a null reaches the caller.
   */
  @Nullable
  public static IAccountApi provideAccountApiApiImpl(ModuleModule instance) {
    return instance.provideAccountApiApiImpl();
  }
}
