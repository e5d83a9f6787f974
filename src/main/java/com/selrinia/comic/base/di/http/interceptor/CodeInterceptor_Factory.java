/*
 * Supplies CodeInterceptor objects to Dagger. Both get() and newInstance() build a fresh
 * interceptor with the no-argument constructor on every call. create() returns the single shared
 * factory from InstanceHolder, which works because the factory keeps no state.
 */
package com.selrinia.comic.base.di.http.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CodeInterceptor_Factory implements Factory<CodeInterceptor> {
  @Override
  public CodeInterceptor get() {
    return newInstance();
  }

  public static CodeInterceptor_Factory create() {
    return InstanceHolder.instance();
  }

  public static CodeInterceptor newInstance() {
    return new CodeInterceptor();
  }

  /** Lazily holds the shared factory instance. */
  public static final class InstanceHolder {
    /**
     * The JVM builds this once, when InstanceHolder is first initialized, so every create() call
     * returns this same object.
     */
    public static final CodeInterceptor_Factory INSTANCE = new CodeInterceptor_Factory();

    public static CodeInterceptor_Factory instance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
