/*
 * Gives the width fraction per item for the two horizontal simple rail types: 0.23 on tablets and
 * 0.46 otherwise. Any other type gets 0.0, which makes the multiplier overload of calcWidth return
 * 0.
 */
package com.zalnono.f1.interactors.valueProviders

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.model.RailType
import javax.inject.Inject

class MultiplierProvider @Inject constructor(
    private val deviceInfo: DeviceInfo
) : ValueProvider<Double, RailType> {

    override fun of(args: RailType): Double {
        return when (args) {
            RailType.HORIZONTAL_SIMPLE_POSTER,
            RailType.HORIZONTAL_SIMPLE_THUMB -> {
                if (deviceInfo.isTablet()) {
                    0.23
                } else {
                    0.46
                }
            }
            else -> {
                0.0
            }
        }
    }
}
