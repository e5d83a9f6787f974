/*
 * Gives the parts of a measurement object out through named getters, each of which calls an
 * accessor on the inherited zzu field. The three zz-named overrides also forward to zzu: zzr and
 * zzt call the matching method on zzu.zzl(), and zzs calls zzu.f() directly.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzb;
import com.google.android.gms.measurement.internal.zzfj;
import com.google.android.gms.measurement.internal.zzfm;
import com.google.android.gms.measurement.internal.zzhd;
import com.google.android.gms.measurement.internal.zzio;
import com.google.android.gms.measurement.internal.zzkh;
import com.google.android.gms.measurement.internal.zzkq;
import com.google.android.gms.measurement.internal.zzly;

public class MeasurementDelegate extends com.google.android.gms.measurement.internal.d implements MeasurementComponent {
    public MeasurementDelegate(final zzhd delegate) {
        super(delegate);
        // This null check runs only after the superclass constructor has already received the
        // argument, because Java requires the super call to come first.
        Preconditions.checkNotNull(delegate);
    }

    public zzb getAppMetrics() {
        return zzu.zze();
    }

    public zzfj getConfigHelper() {
        return zzu.zzh();
    }

    public zzfm getEventLog() {
        return zzu.zzi();
    }

    public zzio getUserTracker() {
        return zzu.zzp();
    }

    public zzkh getAppRunner() {
        return zzu.zzq();
    }

    public zzkq getAppState() {
        return zzu.zzr();
    }

    public zzly getEventStore() {
        return zzu.zzs();
    }

    /**
     * Unlike zzs below, this goes through the object that zzu.zzl() returns.
     */
    @Override
    public void zzr() {
        zzu.zzl().zzr();
    }

    @Override
    public void zzs() {
        zzu.f();
    }

    @Override
    public void zzt() {
        zzu.zzl().zzt();
    }
}
