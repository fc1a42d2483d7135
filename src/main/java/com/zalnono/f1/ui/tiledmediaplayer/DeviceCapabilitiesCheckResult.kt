/*
 * Outcome of a support check, flagged when read from cache; brand and product default to the
 * running device's Build values.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.os.Build

data class DeviceCapabilitiesCheckResult(
    val isFromCache: Boolean,
    val deviceSignature: String,
    val isSupported: Boolean,
    val isSupportedByTmSdk: Boolean,
    val androidBrand: String = Build.BRAND,
    val androidProduct: String = Build.PRODUCT,
)
