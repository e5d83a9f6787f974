/*
 * Supplies the DefaultDispatcher-qualified coroutine dispatcher by delegating to the
 * CoroutinesModule held from construction. get() routes through the static
 * providesDefaultDispatcher, so both paths ask the module anew on every call and cache nothing.
 */
package com.selrinia.comic.base.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata("com.selrinia.comic.base.di.DefaultDispatcher")
@ScopeMetadata
public final class CoroutinesModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutinesModule module;

  public CoroutinesModule_ProvidesDefaultDispatcherFactory(CoroutinesModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher(module);
  }

  public static CoroutinesModule_ProvidesDefaultDispatcherFactory create(CoroutinesModule module) {
    return new CoroutinesModule_ProvidesDefaultDispatcherFactory(module);
  }

  /**
   * Can be called without a factory instance; a null from the module throws a NullPointerException
   * rather than reaching the consumer.
   */
  public static CoroutineDispatcher providesDefaultDispatcher(CoroutinesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDefaultDispatcher());
  }
}
