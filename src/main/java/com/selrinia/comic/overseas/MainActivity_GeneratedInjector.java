/*
 * Declares the entry point that Hilt's activity component uses to inject a MainActivity, through
 * one method taking the activity.
 */
package com.selrinia.comic.overseas;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MainActivity.class
)
@InstallIn({
    ActivityComponent.class
})
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
