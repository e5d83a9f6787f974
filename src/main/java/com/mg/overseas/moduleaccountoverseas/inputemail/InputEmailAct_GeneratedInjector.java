/*
 * Declares a Hilt entry point in the activity component; the component calls it to populate the
 * injected members of an InputEmailAct.
 */
package com.mg.overseas.moduleaccountoverseas.inputemail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects members of {@link InputEmailAct}.
 */
@OriginatingElement(
    topLevelClass = InputEmailAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InputEmailAct_GeneratedInjector {
  /**
   * An InputEmailAct's injected fields are only populated once this method is called on it.
   */
  void injectInputEmailAct(InputEmailAct inputEmailAct);
}
