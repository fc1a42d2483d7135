/*
 * Wraps each report in an AppEvents.NewRelicNotification with a fixed event name and passes it to
 * AnalyticsSender.sendEvent. The three methods differ only in the event name and in whether the
 * payload goes into the details or the log argument.
 */
package com.zalnono.f1.interactors

import com.zalnono.f1.analytics.AnalyticsSender
import com.zalnono.f1.analytics.AppEvents
import javax.inject.Inject
import org.json.JSONObject

class PushNotificationNewRelicAnalyticsImpl @Inject constructor(
    private val analyticsSender: AnalyticsSender,
) : PushNotificationNewRelicAnalytics {

    override fun reportNotificationReceived(deviceId: String) {
        analyticsSender.sendEvent(AppEvents.NewRelicNotification("PushNotificationsNotificationReceived", deviceId))
    }

    override fun reportSfmcSdkState(state: JSONObject, deviceId: String) {
        // The state is passed by name so that it goes into the details slot and not the log slot.
        analyticsSender.sendEvent(AppEvents.NewRelicNotification("PushNotificationsSDKState", deviceId, details = state))
    }

    /**
     * The log text is passed by name into the log slot, and a null deviceId is passed on
     * unchanged.
     */
    override fun reportSfmcSdkDebugLog(logJson: String, deviceId: String?) {
        analyticsSender.sendEvent(
            AppEvents.NewRelicNotification(
                "PushNotificationsDebugLogMessage",
                deviceId,
                log = logJson
            )
        )
    }
}
