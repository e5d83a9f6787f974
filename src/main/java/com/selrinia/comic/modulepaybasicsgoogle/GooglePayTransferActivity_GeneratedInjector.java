/*
 * Declares the entry point that Hilt's activity component uses to inject a
 * GooglePayTransferActivity, through one method that takes the activity.
 */
package com.selrinia.comic.modulepaybasicsgoogle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GooglePayTransferActivity.class
)
@InstallIn({
    ActivityComponent.class
})
@GeneratedEntryPoint
public interface GooglePayTransferActivity_GeneratedInjector {
  void injectGooglePayTransferActivity(GooglePayTransferActivity googlePayTransferActivity);
}
