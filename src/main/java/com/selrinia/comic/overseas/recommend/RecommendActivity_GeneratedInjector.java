/*
 * Declares the Hilt entry point, installed in the activity component, that performs member
 * injection on a RecommendActivity.
 */
package com.selrinia.comic.overseas.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RecommendActivity.class
)
public interface RecommendActivity_GeneratedInjector {
  void injectRecommendActivity(RecommendActivity recommendActivity);
}
