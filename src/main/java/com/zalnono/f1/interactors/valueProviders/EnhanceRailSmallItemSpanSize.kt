/*
 * Picks a small enhanced-rail item's span out of the 12-column total. It gets a third (4) in
 * tablet landscape, the whole row (12) on a non-tablet, and half (6) on a tablet that is not in
 * landscape. Landscape is checked first, so it wins over the tablet branches.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import javax.inject.Inject
import kotlin.math.roundToInt

class EnhanceRailSmallItemSpanSize @Inject constructor(
    private val columns: EnhancedRailColumns,
    private val deviceInfo: DeviceInfo,
    private val resources: Resources
) : Value<Int> {
    override fun get(): Int =
        when {
            resources.isTabletLandscape() -> {
                columns.get() / 3.0
            }
            !deviceInfo.isTablet() -> {
                columns.get()
            }
            else -> {
                columns.get() / 2.0
            }
        }.roundToInt()
}
