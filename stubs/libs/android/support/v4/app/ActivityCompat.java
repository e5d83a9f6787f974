package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the support library's {@code ActivityCompat}, which ARouter 1.5.2 (arouter-api) calls to start
 * an activity route. An Android build runs Jetifier over ARouter and so points these calls at AndroidX; nothing
 * rewrites library bytecode here, so this class forwards the two calls ARouter makes to
 * {@link androidx.core.app.ActivityCompat}.
 */
public final class ActivityCompat {
    private ActivityCompat() {
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
