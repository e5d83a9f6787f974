/*
 * Pairs a pending Task with a wallet client that may arrive later, and passes the finished task on
 * only once both are present. create gives each callback a new id, records it in the shared
 * pendingRequests table, posts it to the main-looper handler as a timeout, and listens for the
 * task's completion. onComplete and setClient each store their half and then call deliverIfReady,
 * which removes the table entry and the timeout and gives the task to the client. If the timeout
 * fires first, run only drops the table entry.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.internal.wallet.zzd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;

import java.util.concurrent.atomic.AtomicInteger;

@VisibleForTesting
public final class WalletTaskCallback implements OnCompleteListener, Runnable {
   @VisibleForTesting
   public static final Handler timeoutHandler;
   @VisibleForTesting
   public static final SparseArray pendingRequests;
   public static final AtomicInteger idCounter;
   public int requestId;
   public Task task;
   @Nullable
   public com.google.android.gms.wallet.zzd walletClient;

   static {
      timeoutHandler = new zzd(Looper.getMainLooper());
      pendingRequests = new SparseArray(2);
      idCounter = new AtomicInteger();
   }

   public static WalletTaskCallback create(Task pendingTask) {
      WalletTaskCallback callback = new WalletTaskCallback();
      // Ids start at 1 and rise by one per call across all instances, and each id is the key for
      // this callback in pendingRequests.
      int id = idCounter.incrementAndGet();
      callback.requestId = id;
      pendingRequests.put(id, callback);
      timeoutHandler.postDelayed(callback, AutoResolveHelper.a());
      pendingTask.addOnCompleteListener(callback);
      return callback;
   }

   private final void deliverIfReady() {
      Task completedTask = this.task;
      if (completedTask != null && this.walletClient != null) {
         pendingRequests.delete(this.requestId);
         timeoutHandler.removeCallbacks(this);
         com.google.android.gms.wallet.zzd client = this.walletClient;
         if (client != null) {
            com.google.android.gms.wallet.zzd.a(client, completedTask);
            return;
         }
      }

   }

   /**
    * The comparison is by reference, so only the exact attached client is detached. Afterwards, a
    * completed task stays in task until setClient supplies another client.
    */
   public final void clearClientIf(com.google.android.gms.wallet.zzd client) {
      if (this.walletClient == client) {
         this.walletClient = null;
      }

   }

   @Override
   public final void onComplete(@NonNull Task completedTask) {
      this.task = completedTask;
      this.deliverIfReady();
   }

   @Override
   public final void run() {
      pendingRequests.delete(this.requestId);
   }

   public final void setClient(com.google.android.gms.wallet.zzd client) {
      this.walletClient = client;
      this.deliverIfReady();
   }
}
