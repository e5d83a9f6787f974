/*
 * Declares a Hilt entry point in the activity component that injects the members of a LoginAct.
 */
package com.mg.overseas.moduleaccountoverseas.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects members of {@link LoginAct}.
 */
@OriginatingElement(
    topLevelClass = LoginAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginAct_GeneratedInjector {
  /**
   * The injected fields of a given LoginAct are filled only after this call runs on it.
   */
  void injectLoginAct(LoginAct loginAct);
}
