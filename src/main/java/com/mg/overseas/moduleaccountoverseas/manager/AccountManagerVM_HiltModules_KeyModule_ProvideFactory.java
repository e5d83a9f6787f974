/*
 * Supplies the String returned by AccountManagerVM_HiltModules.KeyModule.provide, bound under the
 * HiltViewModelMap.KeySet qualifier as this view model's key. The factory holds no state, so one
 * shared instance is handed out through a nested holder class.
 */
package com.mg.overseas.moduleaccountoverseas.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AccountManagerVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static path, so instance and static callers get the same key and the same
    // null check.
    return provide();
  }

  public static AccountManagerVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // If the key module returns null, checkNotNullFromProvides throws rather than letting a null
    // key be bound.
    return Preconditions.checkNotNullFromProvides(AccountManagerVM_HiltModules.KeyModule.provide());
  }

  // The JVM creates INSTANCE only when this holder class is first initialised, and class
  // initialisation runs once, so every create call returns the same object.
  public static final class InstanceHolder {
    public static final AccountManagerVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountManagerVM_HiltModules_KeyModule_ProvideFactory();

    public static AccountManagerVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
