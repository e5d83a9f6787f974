/*
 * Declares the Hilt entry point, installed in the activity component, that the component uses to
 * inject the members of an InputCodeAct.
 */
package com.mg.overseas.moduleaccountoverseas.inputcode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects members of {@link InputCodeAct}.
 */
@OriginatingElement(
    topLevelClass = InputCodeAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InputCodeAct_GeneratedInjector {
  /**
   * Until this runs on a given InputCodeAct, that activity's injected fields hold nothing.
   */
  void injectInputCodeAct(InputCodeAct inputCodeAct);
}
