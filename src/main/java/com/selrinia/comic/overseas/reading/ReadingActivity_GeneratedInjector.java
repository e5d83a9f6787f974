/*
 * Declares the Hilt entry point in the activity component through which a ReadingActivity receives
 * member injection.
 */
package com.selrinia.comic.overseas.reading;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ReadingActivity.class
)
public interface ReadingActivity_GeneratedInjector {
  void injectReadingActivity(ReadingActivity readingActivity);
}
