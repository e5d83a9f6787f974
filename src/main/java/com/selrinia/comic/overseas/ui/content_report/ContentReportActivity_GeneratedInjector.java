/*
 * Declares the member-injection entry point that Hilt installs in each activity's component.
 * ContentReportActivity's fields are injected through the method below.
 */
package com.selrinia.comic.overseas.ui.content_report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentReportActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContentReportActivity_GeneratedInjector {
  /**
   * Takes the ContentReportActivity whose injected fields are filled from the activity component.
   */
  void injectContentReportActivity(ContentReportActivity contentReportActivity);
}
