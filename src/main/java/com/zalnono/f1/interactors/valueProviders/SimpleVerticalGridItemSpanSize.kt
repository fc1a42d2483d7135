/*
 * Supplies the column count one grid item spans for the device: 3, 4 or 6.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import javax.inject.Inject

class SimpleVerticalGridItemSpanSize @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val resources: Resources
) : Value<Int> {

    /**
     * The landscape-tablet check runs first, so it takes priority over the plain tablet check.
     */
    override fun get(): Int = when {
        resources.isTabletLandscape() -> 3
        deviceInfo.isTablet() -> 4
        else -> 6
    }
}
