// Stand-in for the Salesforce Marketing Cloud push SDK's NotificationManager helpers used by the
// app's notification hook.
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

object NotificationManager {
    /**
     * A notification on the given channel showing the message's title and text, cancelled when
     * tapped.
     */
    fun getDefaultNotificationBuilder(
        context: Context,
        notificationMessage: NotificationMessage,
        channelId: String,
        smallIconResId: Int
    ): NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(smallIconResId)
        .setContentTitle(notificationMessage.title)
        .setContentText(notificationMessage.alert)
        .setAutoCancel(true)

    /**
     * The stand-in records no open analytics, so the app's intent is used as it is.
     */
    fun redirectIntentForAnalytics(
        context: Context,
        pendingIntent: PendingIntent,
        notificationMessage: NotificationMessage,
        autoCancel: Boolean
    ): PendingIntent = pendingIntent
}
