/*
 * Bridges a callback to a Task. When zzb delivers a Status and a PendingIntent, the PendingIntent
 * is wrapped in zzt and the stored TaskCompletionSource is completed through TaskUtil.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.fido.u2f.U2fApiClient;
import com.google.android.gms.internal.fido.zzt;
import com.google.android.gms.internal.fido.zzu;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentResultCallback extends zzu {
    public final TaskCompletionSource taskSource;

    public PendingIntentResultCallback(U2fApiClient u2fApiClient, TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) throws RemoteException {
        // Sets the result when the status is successful; otherwise fails the task with an
        // ApiException built from the status.
        TaskUtil.setResultOrApiException(status, new zzt(pendingIntent), this.taskSource);
    }
}
