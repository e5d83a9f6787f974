package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.selrinia.comic.overseas.bean.Action
import com.selrinia.comic.overseas.util.click
import java.util.UUID

/**
 * Intents of pushed messages: a tap on a push notification opens the app (its launcher screen) with the message's
 * data as extras. Each message's intent has a data URI of its own, so that it gets a PendingIntent of its own: extras
 * alone do not tell PendingIntents apart.
 */
object NotificationHelper {

    fun getNotificationIntent(context: Context, extras: Bundle): Intent {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
        return intent.putExtras(extras).setData(Uri.fromParts("push", UUID.randomUUID().toString(), null))
    }

    /**
     * MainActivity's part: a tapped push (its extras) is routed by its "action" extra through [click]: an [Action] as
     * JSON, or its type alone with the other fields as extras under the Action's keys; once, since a recreated
     * activity keeps its intent.
     */
    fun notificationClick(activity: Activity, extras: Bundle?) {
        val value = extras?.getString("action")
        if (value.isNullOrEmpty()) return
        val action = value.toIntOrNull()?.let {
            Action(extras.getString("hybrid_url"), null, extras.getString("parent_target_id"), extras.getString("target_id"),
                extras.getString("target_title"), it)
        } ?: runCatching { GsonUtils.fromJson(value, Action::class.java) }.getOrNull() ?: return
        activity.intent?.removeExtra("action")
        click(action)
    }
}
