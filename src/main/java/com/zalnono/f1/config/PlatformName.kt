/*
 * Maps the device type onto one of four configured platform names; any type not listed falls
 * through to the Android name.
 */
package com.zalnono.f1.config

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.DeviceType

/**
 * The platform name the backend knows this device by, from the configured names: Amazon TV,
 * Android TV, Amazon tablets and phones, or Android.
 */
fun getPlatformName(configuration: Configuration, deviceInfo: DeviceInfo): String = when (deviceInfo.deviceType) {
    // The Fire Stick shares the Amazon TV name.
    DeviceType.AMAZON_TV, DeviceType.AMAZON_FIRE_STICK -> configuration.amazonTvPlatformName
    DeviceType.GOOGLE_TV -> configuration.androidTvPlatformName
    DeviceType.AMAZON_TABLET, DeviceType.AMAZON_BIG_TABLET -> configuration.amazonPlatformName
    else -> configuration.androidPlatformName
}
