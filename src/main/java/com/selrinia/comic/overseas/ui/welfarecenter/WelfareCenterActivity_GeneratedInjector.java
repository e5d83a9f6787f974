/*
 * Hilt entry point in the activity component; the generated component implements
 * injectWelfareCenterActivity to fill a WelfareCenterActivity's injected fields.
 */
package com.selrinia.comic.overseas.ui.welfarecenter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WelfareCenterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WelfareCenterActivity_GeneratedInjector {
  void injectWelfareCenterActivity(WelfareCenterActivity welfareCenterActivity);
}
