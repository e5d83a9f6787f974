/*
 * Subclasses zabw so that zaa passes clientHolder.b to zap.b and then closes the held dialog.
 */
package unnamed;

import android.app.Dialog;

import com.google.android.gms.common.api.internal.zabw;

public final class DialogDismissTask extends zabw {

    public final Dialog dialog;
    public final com.google.android.gms.common.api.internal.h clientHolder;

    @Override
    public final void zaa() {
        com.google.android.gms.common.api.internal.zap.b(clientHolder.b);
        // Dismisses only while it is still showing, so a dialog that is already closed is left
        // alone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public DialogDismissTask(com.google.android.gms.common.api.internal.h clientHolder1, Dialog dialog1) {
        clientHolder = clientHolder1;
        dialog = dialog1;
    }
}
