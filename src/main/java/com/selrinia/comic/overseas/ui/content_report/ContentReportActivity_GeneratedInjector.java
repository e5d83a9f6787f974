package com.selrinia.comic.overseas.ui.content_report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Bound in ActivityComponent, so ContentReportActivity gets its members from the activity-level graph.
 */
@OriginatingElement(
    topLevelClass = ContentReportActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContentReportActivity_GeneratedInjector {
  /**
   * Runs member injection on the given ContentReportActivity.
   */
  void injectContentReportActivity(ContentReportActivity contentReportActivity);
}
