/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * injects members into a SettingAct instance.
 */
package com.selrinia.comic.overseas.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingAct_GeneratedInjector {
  void injectSettingAct(SettingAct settingAct);
}
