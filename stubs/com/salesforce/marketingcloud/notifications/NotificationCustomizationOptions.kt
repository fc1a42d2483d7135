// Stand-in for the Salesforce Marketing Cloud push SDK's NotificationCustomizationOptions: holds
// the app's hook that builds the notification for a push message.
package com.salesforce.marketingcloud.notifications

import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationCustomizationOptions private constructor(val notificationBuilder: NotificationBuilder) {

    fun interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder
    }

    companion object {
        /**
         * Lacks the SDK's create overloads that take a small icon resource.
         */
        fun create(notificationBuilder: NotificationBuilder) = NotificationCustomizationOptions(notificationBuilder)
    }
}
