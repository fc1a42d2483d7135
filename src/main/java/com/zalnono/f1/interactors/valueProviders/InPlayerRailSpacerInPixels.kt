/*
 * Supplies the in-player rail spacer in whole pixels, which RailItemSpacerProvider returns for
 * IN_PLAYER_RAIL. TV devices read up_next_rail_spacer_tv and all others read up_next_rail_spacer,
 * through getDimensionPixelOffset.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.R
import com.zalnono.f1.extension.isTvDevice
import javax.inject.Inject

class InPlayerRailSpacerInPixels @Inject constructor(
    private val resources: Resources,
    private val deviceInfo: DeviceInfo
) : Value<Int> {
    override fun get(): Int {
        return when {
            deviceInfo.isTvDevice() -> {
                resources.getDimensionPixelOffset(R.dimen.up_next_rail_spacer_tv)
            }

            else -> {
                resources.getDimensionPixelOffset(R.dimen.up_next_rail_spacer)
            }
        }
    }
}
