package com.selrinia.comic.overseas.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent, so each activity's component supplies the injectDarkPatternAct member
 * injection.
 */
@OriginatingElement(
    topLevelClass = DarkPatternAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DarkPatternAct_GeneratedInjector {
  /**
   * Called once per DarkPatternAct instance to fill its injected fields.
   */
  void injectDarkPatternAct(DarkPatternAct darkPatternAct);
}
