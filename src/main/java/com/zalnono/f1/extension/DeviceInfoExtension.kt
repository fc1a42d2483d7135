/*
 * Sorts a device type into Amazon, tablet, big-tablet and TV groups using the DeviceType companion
 * sets. It also turns those groups into the strings the app sends out: a config client name, an
 * analytics platform, a screen type and an OS name. The DeviceInfo helpers defer to its
 * deviceType, so both receivers always give the same answer.
 */
package com.zalnono.f1.extension

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.DeviceType
import com.zalnono.f1.DeviceType.Companion.AMAZON_DEVICES
import com.zalnono.f1.DeviceType.Companion.BIG_TABLETS
import com.zalnono.f1.DeviceType.Companion.TABLETS
import com.zalnono.f1.DeviceType.Companion.TV_DEVICES
import com.zalnono.f1.DeviceType.GOOGLE_TV

fun DeviceType.isAmazonDevice(): Boolean = AMAZON_DEVICES.contains(this)
fun DeviceType.isTablet(): Boolean = TABLETS.contains(this)
fun DeviceType.isBigTablet(): Boolean = BIG_TABLETS.contains(this)
fun DeviceType.isTvDevice(): Boolean = TV_DEVICES.contains(this)
fun DeviceType.isAndroidTv(): Boolean = this == GOOGLE_TV
/**
 * A device counts as an Amazon TV only when it is in both the Amazon set and the TV set.
 */
fun DeviceType.isAmazonTvDevice(): Boolean =
    AMAZON_DEVICES.contains(this) && TV_DEVICES.contains(this)

/**
 * DEVICE_MOBILE and OS_ANDROID have the same value "android" but serve different fields.
 */
const val DEVICE_MOBILE = "android"
const val DEVICE_TV = "android_tv"
const val DEVICE_ANDROID_TV = "ANDROIDTV"
const val DEVICE_AMAZON_FIRE_TV = "AMAZONFIRETV"
const val DEVICE_ANDROID = "ANDROID"
const val DEVICE_AMAZON_FIRE = "AMAZONFIRE"
const val SCREEN_MOBILE = "mobile"
const val SCREEN_TABLET = "tablet"
const val SCREEN_TV = "bigscreen"
const val OS_ANDROID = "android"
const val OS_FIRE = "fire os"

/**
 * The Amazon TV check comes first, so a type in both sets yields "fire-tv" and not "android-tv";
 * non-TV Amazon devices fall through to "android".
 */
val DeviceType.configClient: String
    get() = if (isAmazonTvDevice()) {
        "fire-tv"
    } else if (isTvDevice()) {
        "android-tv"
    } else {
        "android"
    }

fun DeviceInfo.isTablet(): Boolean = deviceType.isTablet()
fun DeviceInfo.isTvDevice(): Boolean = deviceType.isTvDevice()
fun DeviceInfo.isAmazonTvDevice(): Boolean = deviceType.isAmazonTvDevice()
fun DeviceInfo.isAndroidTv(): Boolean = deviceType.isAndroidTv()
fun DeviceInfo.isAmazonDevice(): Boolean = deviceType.isAmazonDevice()

/**
 * Branch order matters. An Amazon TV gives AMAZON_FIRE_TV before the wider Amazon test can match.
 * Other Amazon types give AMAZON_FIRE. Only GOOGLE_TV gives ANDROID_TV, so any other TV type falls
 * through to ANDROID.
 */
fun DeviceInfo.analyticsDevicePlatform(): String = when {
    isAmazonTvDevice() -> DevicePlatform.AMAZON_FIRE_TV
    isAmazonDevice() -> DevicePlatform.AMAZON_FIRE
    isAndroidTv() -> DevicePlatform.ANDROID_TV
    else -> DevicePlatform.ANDROID
}
/**
 * The TV check runs before the tablet check, so a type in both sets reports "bigscreen".
 */
fun DeviceInfo.screenType(): String = when {
    isTvDevice() -> SCREEN_TV
    isTablet() -> SCREEN_TABLET
    else -> SCREEN_MOBILE
}
/**
 * Any Amazon type, TV or not, reports "fire os".
 */
fun DeviceInfo.osName(): String = when {
    isAmazonDevice() -> OS_FIRE
    else -> OS_ANDROID
}
