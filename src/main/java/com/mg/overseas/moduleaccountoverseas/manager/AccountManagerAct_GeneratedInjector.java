/*
 * Declares the Hilt entry point for AccountManagerAct in the activity component, which calls
 * injectAccountManagerAct to fill that activity's injected members.
 */
package com.mg.overseas.moduleaccountoverseas.manager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountManagerAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountManagerAct_GeneratedInjector {
  /**
   * Must be called with the live activity before its injected fields are read.
   */
  void injectAccountManagerAct(AccountManagerAct accountManagerAct);
}
