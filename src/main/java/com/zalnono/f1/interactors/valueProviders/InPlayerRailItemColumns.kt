/*
 * Returns the fractional column count for the in-player rail: 3.7 on TV, 4.5 on tablets and 3.5
 * otherwise. TV is checked first, so a device that reports both TV and tablet gets 3.7.
 */
package com.zalnono.f1.interactors.valueProviders

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.extension.isTvDevice
import javax.inject.Inject

class InPlayerRailItemColumns @Inject constructor(
    private val deviceInfo: DeviceInfo
) : Value<Double> {
    override fun get(): Double {
        return when {
            deviceInfo.isTvDevice() -> {
                3.7
            }

            deviceInfo.isTablet() -> {
                4.5
            }

            else -> {
                3.5
            }
        }
    }
}
