/*
 * Provides the String that InputEmailVM_HiltModules.KeyModule.provide returns, qualified for the
 * HiltViewModelMap key set. If that method returns null, checkNotNullFromProvides throws and no
 * value is handed out. The factory has no fields, so create always gives back the instance stored
 * in InstanceHolder rather than a new one.
 */
package com.mg.overseas.moduleaccountoverseas.inputemail;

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
    "KotlinInternalInJava"
})
public final class InputEmailVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InputEmailVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InputEmailVM_HiltModules.KeyModule.provide());
  }

  // Holds the shared factory. The JVM runs this class's static initializer once, on first access,
  // which creates INSTANCE exactly once.
  public static final class InstanceHolder {
    public static final InputEmailVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new InputEmailVM_HiltModules_KeyModule_ProvideFactory();

    public static InputEmailVM_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }
}
