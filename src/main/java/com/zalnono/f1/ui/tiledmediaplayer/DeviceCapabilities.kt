/*
 * Snapshot of device traits; brand and product default to the running device's Build values.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.os.Build

data class DeviceCapabilities(
    val deviceSignature: String,
    val isSupportedByTmSdk: Boolean,
    val mediaPerformanceClass: Int,
    val isLowRamDevice: Boolean,
    val apiLevel: Int,
    val brand: String = Build.BRAND,
    val product: String = Build.PRODUCT
)
