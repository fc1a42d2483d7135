/*
 * Gives the fractional number of simple items per horizontal row, chosen by device form and
 * orientation.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import javax.inject.Inject

class HorizontalSimpleItemColumns @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val resources: Resources
) : Value<Double> {
    override fun get() = when {
        // Checked first, so a landscape tablet gets 4.2 rather than the general tablet value of
        // 3.2.
        resources.isTabletLandscape() -> 4.2
        deviceInfo.isTablet() -> 3.2
        else -> 2.5
    }
}
