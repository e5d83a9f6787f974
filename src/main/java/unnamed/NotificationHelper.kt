package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Intents of pushed messages: a tap on a push notification opens the app (its launcher screen) with the message's
 * data as extras.
 */
object NotificationHelper {

    fun getNotificationIntent(context: Context, extras: Bundle): Intent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        return intent.putExtras(extras)
    }
}
