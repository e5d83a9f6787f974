/*
 * Supplies the MainDispatcher-qualified coroutine dispatcher from the CoroutinesModule passed to
 * the constructor or to create(). Each get() delegates to the static method below, so the module
 * is called again for every request.
 */
package com.selrinia.comic.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("com.selrinia.comic.base.di.MainDispatcher")
@ScopeMetadata
public final class CoroutinesModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_ProvidesMainDispatcherFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher(module);
  }

  public static CoroutinesModule_ProvidesMainDispatcherFactory create(CoroutinesModule module) {
    return new CoroutinesModule_ProvidesMainDispatcherFactory(module);
  }

  /**
   * The module's result is checked for null before it is returned, so a missing dispatcher fails
   * here rather than at first use.
   */
  public static CoroutineDispatcher providesMainDispatcher(CoroutinesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainDispatcher());
  }
}
