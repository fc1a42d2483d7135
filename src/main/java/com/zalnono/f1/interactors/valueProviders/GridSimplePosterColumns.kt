/*
 * Sets the simple poster grid column count to 5.0 on a TV and 12.0 elsewhere. ColumnCountProvider
 * returns it for VERTICAL_SIMPLE_POSTER.
 */
package com.zalnono.f1.interactors.valueProviders

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTvDevice
import javax.inject.Inject

/**
 * Columns When displaying Simple Grid rails
 */
class GridSimplePosterColumns @Inject constructor(
    private val deviceInfo: DeviceInfo
) : Value<Double> {
    override fun get(): Double = if (deviceInfo.isTvDevice()) {
        5.0
    } else {
        12.0
    }
}
