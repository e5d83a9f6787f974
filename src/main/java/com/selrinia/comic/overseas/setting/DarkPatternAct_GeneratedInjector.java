package com.selrinia.comic.overseas.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Bound in ActivityComponent, so DarkPatternAct gets its members from the activity-level graph.
 */
@OriginatingElement(
    topLevelClass = DarkPatternAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DarkPatternAct_GeneratedInjector {
  /**
   * Runs member injection on the given DarkPatternAct.
   */
  void injectDarkPatternAct(DarkPatternAct darkPatternAct);
}
