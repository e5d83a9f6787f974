/*
 * Hilt entry point in the activity component; the generated component implements
 * injectWalletActivity to fill a WalletActivity's injected fields.
 */
package com.selrinia.comic.overseas.ui.wallet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WalletActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WalletActivity_GeneratedInjector {
  void injectWalletActivity(WalletActivity walletActivity);
}
