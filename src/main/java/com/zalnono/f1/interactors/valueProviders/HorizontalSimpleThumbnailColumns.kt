/*
 * Returns a fractional column count for horizontal simple thumbnail rails. A phone gets 2.5 and a
 * tablet gets 3.2, but only when the device is not a TV and the tablet-landscape flag is unset.
 * TV, or any device with that flag set, gets 4.2.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.extension.isTvDevice
import javax.inject.Inject

class HorizontalSimpleThumbnailColumns @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val resources: Resources,
) : Value<Double> {
    override fun get(): Double {
        if (deviceInfo.isTvDevice().not() && !resources.isTabletLandscape()) {
            if (deviceInfo.isTablet()) {
                return 3.2
            }

            return 2.5
        }

        return 4.2
    }
}
