/*
 * Declares the member-injection entry point that Hilt installs in each activity's component.
 * Hilt_ContentBlockingActivity casts its component to this interface to fill a
 * ContentBlockingActivity's fields.
 */
package com.selrinia.comic.overseas.ui.content_blocking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentBlockingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContentBlockingActivity_GeneratedInjector {
  /**
   * Reached from injectActivity, whose injected flag allows only one call per activity.
   */
  void injectContentBlockingActivity(ContentBlockingActivity contentBlockingActivity);
}
