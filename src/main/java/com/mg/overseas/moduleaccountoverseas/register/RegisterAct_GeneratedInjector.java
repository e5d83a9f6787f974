/*
 * Declares the Hilt entry point for RegisterAct in the activity component, which calls
 * injectRegisterAct to fill that activity's injected members.
 */
package com.mg.overseas.moduleaccountoverseas.register;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegisterAct_GeneratedInjector {
  /**
   * Must be called with the live activity before its injected fields are read.
   */
  void injectRegisterAct(RegisterAct registerAct);
}
