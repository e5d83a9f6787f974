/*
 * Receives module-install status updates through zab and forwards each one to the stored
 * ListenerHolder.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.zag;

public final class ModuleInstallCallback extends zag {

  public final ListenerHolder listenerHolder;

  public ModuleInstallCallback(final ListenerHolder listenerHolder) {
    this.listenerHolder = listenerHolder;
  }

  @Override
  public final void zab(final ModuleInstallStatusUpdate moduleInstallStatusUpdate) {
    // A new b7c wraps this callback and the update, so each update gets its own notifier for the
    // holder to deliver.
    final b7c notifier = new b7c(this, moduleInstallStatusUpdate);
    listenerHolder.notifyListener(notifier);
  }
}
