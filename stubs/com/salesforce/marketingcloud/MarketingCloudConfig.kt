// Stand-in for the Salesforce Marketing Cloud push SDK's MarketingCloudConfig and its builder: it
// records the push module settings it is given.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(
    val applicationId: String,
    val accessToken: String,
    val senderId: String,
    val marketingCloudServerUrl: String,
    val analyticsEnabled: Boolean,
    val piAnalyticsEnabled: Boolean,
    val notificationCustomizationOptions: NotificationCustomizationOptions?
) {
    class Builder internal constructor() {
        private var applicationId = ""
        private var accessToken = ""
        private var senderId = ""
        private var marketingCloudServerUrl = ""
        private var analyticsEnabled = false
        private var piAnalyticsEnabled = false
        private var notificationCustomizationOptions: NotificationCustomizationOptions? = null

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMarketingCloudServerUrl(value: String) = apply { marketingCloudServerUrl = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun setPiAnalyticsEnabled(value: Boolean) = apply { piAnalyticsEnabled = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) =
            apply { notificationCustomizationOptions = value }

        /**
         * The context is ignored and nothing is checked, so empty ids, token and server URL still
         * build a config; the SDK's build refuses a config lacking them.
         */
        fun build(context: Context) = MarketingCloudConfig(
            applicationId,
            accessToken,
            senderId,
            marketingCloudServerUrl,
            analyticsEnabled,
            piAnalyticsEnabled,
            notificationCustomizationOptions
        )
    }

    companion object {
        fun builder() = Builder()
    }
}
