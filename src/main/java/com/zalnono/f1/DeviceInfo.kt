/*
 * Device facts used by configuration and language objects; in BaseApplication, both multiview
 * values stay null until the app component is set.
 */
package com.zalnono.f1

import java.util.Locale

interface DeviceInfo {
    val locale: Locale
    val deviceId: String
    val requestHeader: String
    val monitoringSessionId:String
    val deviceModel: String
    val deviceType: DeviceType
    val connectionMode: String
    val isMultiviewToggleEnabled: Boolean?
    val isMultiviewSupported: Boolean?
}
