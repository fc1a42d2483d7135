/*
 * Gives how many of the 12 enhanced-rail columns a small item's image spans. It is 3 in tablet
 * landscape, 2 on other tablets and 5 on a phone.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import javax.inject.Inject

class EnhancedRailSmallItemImageColumns @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val resources: Resources
) : Value<Double> {
    override fun get(): Double = if (resources.isTabletLandscape()) {
        3.0
    } else if (deviceInfo.isTablet()) {
        2.0
    } else {
        5.0
    }
}
