/*
 * Supplies the string key under which WelfareCenterVM is registered in Hilt's view-model key set.
 * get() and the static provide both return the key from the Hilt module, and create hands out one
 * shared factory instance.
 */
package com.selrinia.comic.overseas.ui.welfarecenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WelfareCenterVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WelfareCenterVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns a null key.
    return Preconditions.checkNotNullFromProvides(WelfareCenterVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final WelfareCenterVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelfareCenterVM_HiltModules_KeyModule_ProvideFactory();

    public static WelfareCenterVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
