/*
 * Supplies a LifecycleObserver from the singleton Module.INSTANCE. Having no state, the factory is
 * shared: create() always returns the one InstanceHolder copy, and get() calls the module anew on
 * each request, rejecting null.
 */
package com.selrinia.comic.base.di;

import androidx.lifecycle.LifecycleObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Module_ProvideLifecycleObserverFactory implements Factory<LifecycleObserver> {
  @Override
  public LifecycleObserver get() {
    return provideLifecycleObserver();
  }

  public static Module_ProvideLifecycleObserverFactory create() {
    return InstanceHolder.getInstance();
  }

  public static LifecycleObserver provideLifecycleObserver() {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideLifecycleObserver());
  }

  /**
   * The JVM initializes this nested class, and with it INSTANCE, only on first use, so the one
   * factory is built when create() is first called.
   */
  public static final class InstanceHolder {
    public static final Module_ProvideLifecycleObserverFactory INSTANCE = new Module_ProvideLifecycleObserverFactory();

    public static Module_ProvideLifecycleObserverFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
