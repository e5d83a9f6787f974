/*
 * Runs one app-wide data reporter that sends pushed objects as JSON bytes. init builds and starts
 * it once, and only in the main process. pushAtOnce hands data to it on a background CPU-pool
 * thread. reaWaken forwards to the reporter, and destroy releases it and clears the shared static
 * field. Calls made before init, outside the main process or after destroy find a null field and
 * do nothing.
 */
package com.selrinia.datareporter.business;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.selrinia.datareporter.DataReporter;

import unnamed.ReporterHolder;

public class AppReportUtils {

    private static final String TAG = "DataReporter";

    private static DataReporter mDataReporterAtOnce;

    public static void init(Context context, IDataReporterCallback dataReporterCallback) {
        // In any other process the field stays null, so later pushes there are dropped.
        if (!ProcessUtils.isMainProcess()) {
            return;
        }
        try {
            // Guards against building a second reporter when init is called again.
            if (mDataReporterAtOnce == null) {
                ReporterHolder reportHolder = new ReporterHolder(true);
                // Reporter files live under the app's private files directory, in
                // reporter/current.
                mDataReporterAtOnce = DataReporter.makeDataReporter("reportAtOnce", context.getFilesDir().getPath() + "/reporter/current", "", reportHolder);
                reportHolder.setDataReporter(mDataReporterAtOnce, dataReporterCallback);
                mDataReporterAtOnce.setReportCount(5);
                mDataReporterAtOnce.setFileMaxSize(20480);
                mDataReporterAtOnce.setExpiredTime(0);
                mDataReporterAtOnce.setReportingInterval(0);
                mDataReporterAtOnce.setRetryInterval(5);
                mDataReporterAtOnce.start();
            }
        } catch (Exception e) {
            // A failure here is only printed, which can leave the reporter unset or not started.
            e.printStackTrace();
        }
    }

    private static void push(final DataReporter dataReporter, final Object data, final boolean atOnce) {
        if (dataReporter == null) {
            return;
        }
        // Serialization and the push run off the calling thread; the onSuccess callback is empty.
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                try {
                    String message = GsonUtils.toJson(data);
                    LogUtils.iTag(AppReportUtils.TAG + (atOnce ? "AtOnce" : ""), "push:" + message);
                    // getBytes uses the platform default charset, and exceptions are printed, not
                    // rethrown.
                    dataReporter.push(message.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    public static void pushAtOnce(final Object data) {
        push(mDataReporterAtOnce, data, true);
    }

    public static void reaWaken() {
        String logTag = TAG;
        LogUtils.iTag(logTag, "reaWaken");
        try {
            if (mDataReporterAtOnce != null) {
                mDataReporterAtOnce.reaWaken();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void destroy() {
        String logTag = TAG;
        LogUtils.iTag(logTag, "cancel");
        try {
            if (mDataReporterAtOnce != null) {
                // The field is cleared here, so a later init() builds a new reporter.
                DataReporter.releaseDataReporter(mDataReporterAtOnce);
                mDataReporterAtOnce = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
