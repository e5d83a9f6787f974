/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects members into an AutoBuyActivity instance.
 */
package com.selrinia.comic.overseas.ui.autobuy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoBuyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AutoBuyActivity_GeneratedInjector {
  void injectAutoBuyActivity(AutoBuyActivity autoBuyActivity);
}
