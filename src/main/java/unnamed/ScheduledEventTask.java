/*
 * Runnable that holds one event's details. When run, it passes the category, together with either
 * null or a new zzki built from the action, name and timestamp, to zza on whatever zzhh.a returns
 * for the stored service.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzhh;
import com.google.android.gms.measurement.internal.zzki;

public final class ScheduledEventTask implements Runnable{
   public final zzhh measurementService;
   public final String name;
   public final String category;
   public final String action;
   public final long timestampMillis;

   public ScheduledEventTask(zzhh service, String name, String category, String action, long timestampMillis) {
      this.name = name;
      this.category = category;
      this.action = action;
      this.timestampMillis = timestampMillis;
      this.measurementService = service;
   }

   @Override
   public final void run() {
      String eventName = this.name;
      if (eventName == null) {
         zzhh.a(this.measurementService).zza(this.category, (zzki)null);
      } else {
         // The zzki takes the action first and the name second, which is the reverse of this
         // class's constructor order.
         zzki event = new zzki(this.action, eventName, this.timestampMillis);
         zzhh.a(this.measurementService).zza(this.category, event);
      }
   }
}
