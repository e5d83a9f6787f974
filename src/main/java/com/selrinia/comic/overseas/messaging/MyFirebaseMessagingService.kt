/*
 * Handles Firebase Cloud Messaging callbacks, and most of them only log and pass on to the base
 * class. When a message arrives, every data pair is copied into a Bundle, and NotificationHelper
 * turns that Bundle into an Intent. The Intent is wrapped in an immutable PendingIntent and handed
 * to NotificationBuilder along with the fields of the notification payload. Any exception while
 * building or showing the notification is printed and swallowed, and the base handler runs
 * afterwards in every case.
 */
package com.selrinia.comic.overseas.messaging

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.annotation.WorkerThread
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mg.overseas.moduleres.R
import com.selrinia.comic.base.BaseApp
import unnamed.NotificationBuilder
import unnamed.NotificationHelper

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val logTag = "MyFirebaseMessagingService"

    @WorkerThread
    override fun onDeletedMessages() {
        Log.e(logTag, "onDeletedMessages")
        super.onDeletedMessages()
    }

    @WorkerThread
    override fun onMessageReceived(message: RemoteMessage) {
        Log.e(logTag, "onMessageReceived=" + message.notification?.title)
        val jumpAction = message.data["action"]
        Log.d(
            "FIREBASE",
            "通知携带的参数: ${message.data["action"].toString()}"
        )
        val bundle = Bundle()
        // Values stay strings, so the Intent builder receives all data keys, including action, as
        // string entries.
        message.data.forEach { bundle.putString(it.key, it.value) }
        val intent = NotificationHelper.getNotificationIntent(
            this,
            bundle
        )
        try {
            val pIntent: PendingIntent?
            val requestCode = 123
            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TOP
            // removes activities above an existing instance of the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

            // From Android 12 onward only FLAG_IMMUTABLE is set; older versions also add
            // FLAG_ONE_SHOT, so the intent can fire only once.
            pIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            }
            // Data-only messages have no notification payload, so nothing is shown for them.
            message.notification?.let {
                NotificationBuilder.createAndShowO(
                    context = this,
                    channelId = BaseApp.instance.packageName,
                    notificationPriority = it.notificationPriority ?: 0,
                    tag = it.tag,
                    eventTime = it.eventTime,
                    notificationIcon = R.drawable.logo_v3,
                    title = it.title,
                    content = it.body,
                    operation = pIntent
                )
            }
        } catch(e: Exception) {
            e.printStackTrace()
        }
        super.onMessageReceived(message)

    }

    @WorkerThread
    override fun onMessageSent(msgId: String) {
        Log.e(logTag, "onMessageSent :$msgId")
        super.onMessageSent(msgId)
    }

    @WorkerThread
    override fun onNewToken(token: String) {
        Log.e(logTag, "onNewToken :token")
        super.onNewToken(token)

    }

    @WorkerThread
    override fun onSendError(msgId: String, exception: Exception) {
        Log.e(logTag, "onSendError :msgId=$msgId exception=${exception.message}")
        super.onSendError(msgId, exception)
    }
}
