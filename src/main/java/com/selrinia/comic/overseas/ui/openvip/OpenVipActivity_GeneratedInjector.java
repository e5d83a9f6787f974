/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects members into an OpenVipActivity instance.
 */
package com.selrinia.comic.overseas.ui.openvip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OpenVipActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OpenVipActivity_GeneratedInjector {
  void injectOpenVipActivity(OpenVipActivity openVipActivity);
}
