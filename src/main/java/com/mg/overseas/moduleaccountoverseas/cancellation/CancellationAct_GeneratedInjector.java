/*
 * Declares a Hilt entry point, installed in the activity component, through which that component
 * fills the injected members of a CancellationAct.
 */
package com.mg.overseas.moduleaccountoverseas.cancellation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point that injects members of {@link CancellationAct}.
 */
@OriginatingElement(
    topLevelClass = CancellationAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CancellationAct_GeneratedInjector {
  /**
   * The activity's injected fields stay unset until this method has run on it.
   */
  void injectCancellationAct(CancellationAct cancellationAct);
}
