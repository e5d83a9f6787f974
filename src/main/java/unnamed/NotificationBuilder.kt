package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Posts a pushed (FCM) notification as a system notification: on Android O and later it first creates the channel
 * [channelId] (named after the app); a tap starts [operation] and dismisses the notification.
 */
object NotificationBuilder {

    private val nextId = AtomicInteger(1)

    fun createAndShowO(
        context: Context,
        channelId: String,
        notificationPriority: Int,
        tag: String?,
        eventTime: Long?,
        @DrawableRes notificationIcon: Int,
        title: String?,
        content: String?,
        operation: PendingIntent?
    ) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.applicationInfo.loadLabel(context.packageManager)
            manager.createNotificationChannel(
                NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notificationIcon)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(notificationPriority)
            .setContentIntent(operation)
            .setAutoCancel(true)
        if (eventTime != null) builder.setWhen(eventTime).setShowWhen(true)
        manager.notify(tag, nextId.getAndIncrement(), builder.build())
    }
}
