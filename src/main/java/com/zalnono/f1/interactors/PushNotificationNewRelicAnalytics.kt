/*
 * Reports push notification receipt, SDK state and SDK debug logs, each tagged with a device id;
 * only the debug-log report accepts a null id.
 */
package com.zalnono.f1.interactors

import org.json.JSONObject

interface PushNotificationNewRelicAnalytics {
    fun reportNotificationReceived(deviceId: String)
    fun reportSfmcSdkState(state: JSONObject, deviceId: String)
    fun reportSfmcSdkDebugLog(logJson: String, deviceId: String?)
}
