/*
 * Gives large enhanced rail items 3.0 columns on a tablet and 1.0 otherwise, as a Double.
 */
package com.zalnono.f1.interactors.valueProviders

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import javax.inject.Inject

class EnhancedRailLargeItemColumns @Inject constructor(private val deviceInfo: DeviceInfo) : Value<Double> {
    override fun get(): Double = if (deviceInfo.isTablet()) 3.0 else 1.0
}
