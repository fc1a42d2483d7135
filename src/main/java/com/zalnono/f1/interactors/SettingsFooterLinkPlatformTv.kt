/*
 * Chooses which platform key footer links are matched against, based on the device.
 */
package com.zalnono.f1.interactors

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.DevicePlatform
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.menu.FooterLinkPlatform

/**
 * The platform key a TV footer link must list to be shown: Fire TV on Amazon devices, Android TV
 * elsewhere.
 */
class SettingsFooterLinkPlatformTv(private val deviceInfo: DeviceInfo) : FooterLinkPlatform {
    /**
     * Computed on every read from DeviceInfo; every device not detected as Amazon counts as
     * Android TV.
     */
    override val platformKey: String
        get() = if (deviceInfo.isAmazonDevice()) DevicePlatform.AMAZON_FIRE_TV else DevicePlatform.ANDROID_TV
}
