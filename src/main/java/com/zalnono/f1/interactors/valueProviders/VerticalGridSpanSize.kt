/*
 * Returns a vertical grid's total span count for the device: 4 on landscape tablets, 6 on other
 * tablets and 12 otherwise.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import javax.inject.Inject

class VerticalGridSpanSize @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val resources: Resources
) : Value<Int> {

    override fun get(): Int = when {
        resources.isTabletLandscape() -> 4
        deviceInfo.isTablet() -> 6
        else -> 12
    }
}
