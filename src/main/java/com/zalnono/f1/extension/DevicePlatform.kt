/*
 * Holds the platform strings that analyticsDevicePlatform returns, one per supported device
 * family.
 */
package com.zalnono.f1.extension

object DevicePlatform {
    const val ANDROID = "android"
    const val AMAZON_FIRE = "amazonfire"
    const val ANDROID_TV = "androidTV"
    const val AMAZON_FIRE_TV = "amazonfireTV"
}
