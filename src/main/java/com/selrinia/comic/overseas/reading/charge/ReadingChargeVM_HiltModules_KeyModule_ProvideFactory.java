/*
 * Supplies the ReadingChargeVM class-name string to Hilt's view-model key set. get() and the
 * static provide() both return KeyModule.provide() after a non-null check, and create() always
 * hands out the single factory held in InstanceHolder.
 */
package com.selrinia.comic.overseas.reading.charge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReadingChargeVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReadingChargeVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so the key set never
    // receives a null entry.
    return Preconditions.checkNotNullFromProvides(ReadingChargeVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ReadingChargeVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingChargeVM_HiltModules_KeyModule_ProvideFactory();

    public static ReadingChargeVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
