/*
 * Declares the hook that injects a FeedbackAct's fields, installed in the activity component so
 * that each activity instance is injected through it.
 */
package com.selrinia.comic.overseas.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FeedbackAct.class)
@GeneratedEntryPoint
public interface FeedbackAct_GeneratedInjector {
  void injectFeedbackAct(FeedbackAct feedbackAct);
}
