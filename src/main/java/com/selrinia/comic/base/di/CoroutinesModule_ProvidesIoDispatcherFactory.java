/*
 * Supplies the IoDispatcher-qualified coroutine dispatcher: get() hands the stored
 * CoroutinesModule to the static providesIoDispatcher, which calls the module on every request and
 * caches nothing.
 */
package com.selrinia.comic.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("com.selrinia.comic.base.di.IoDispatcher")
@ScopeMetadata
public final class CoroutinesModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_ProvidesIoDispatcherFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static CoroutinesModule_ProvidesIoDispatcherFactory create(CoroutinesModule module) {
    return new CoroutinesModule_ProvidesIoDispatcherFactory(module);
  }

  /**
   * Preconditions turns a null dispatcher from the module into a NullPointerException here, so
   * injection fails at provision time instead of later.
   */
  public static CoroutineDispatcher providesIoDispatcher(CoroutinesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
