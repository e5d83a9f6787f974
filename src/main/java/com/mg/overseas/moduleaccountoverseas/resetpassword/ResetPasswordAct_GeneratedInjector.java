/*
 * Declares the Hilt entry point for ResetPasswordAct in the activity component, which calls
 * injectResetPasswordAct to fill that activity's injected members.
 */
package com.mg.overseas.moduleaccountoverseas.resetpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResetPasswordAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ResetPasswordAct_GeneratedInjector {
  /**
   * Must be called with the live activity before its injected fields are read.
   */
  void injectResetPasswordAct(ResetPasswordAct resetPasswordAct);
}
