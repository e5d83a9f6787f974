package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.selrinia.comic.overseas.bean.Action
import com.selrinia.comic.overseas.util.click

/**
 * Push notifications (written from its callers): a tap on a push opens the app (its launcher screen, MainActivity)
 * with the message's data as extras, and MainActivity routes a tapped push by its "action" extra (an [Action] as JSON) through [click].
 */
object NotificationHelper {

    fun getNotificationIntent(context: Context, extras: Bundle): Intent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        return intent.putExtras(extras)
    }

    fun notificationClick(activity: Activity, extras: Bundle?) {
        val json = extras?.getString("action")
        if (json.isNullOrEmpty()) return
        val action = runCatching { GsonUtils.fromJson(json, Action::class.java) }.getOrNull() ?: return
        // Handled once: a recreated activity keeps its intent, and must not open the screen again.
        activity.intent?.removeExtra("action")
        click(action)
    }
}
