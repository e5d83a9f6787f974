/*
 * Supplies ContentReportVM's class-name key to Hilt's view-model key set as a Dagger Factory of
 * String. Both get and the static provide return the fixed string from KeyModule.provide(). The
 * factory keeps no state, so create hands out the one instance held by InstanceHolder.
 */
package com.selrinia.comic.overseas.ui.content_report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ContentReportVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Every call yields the same constant string, so calling it again changes nothing.
   */
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same shared instance on every call, never a new factory.
   */
  public static ContentReportVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // A null from KeyModule.provide() fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ContentReportVM_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class init creates the shared stateless instance once and thread-safely, on first
   * create().
   */
  public static final class InstanceHolder {
    public static final ContentReportVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentReportVM_HiltModules_KeyModule_ProvideFactory();

    public static ContentReportVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
