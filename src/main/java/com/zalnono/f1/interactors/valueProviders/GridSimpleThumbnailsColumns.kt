/*
 * Sets the simple thumbnail grid column count to 4.0 on a TV and 12.0 elsewhere.
 * ColumnCountProvider returns it for VERTICAL_SIMPLE_THUMBNAIL.
 */
package com.zalnono.f1.interactors.valueProviders

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTvDevice
import javax.inject.Inject

/**
 * Columns when displaying Simple Grid rails
 */
class GridSimpleThumbnailsColumns @Inject constructor(
    private val deviceInfo: DeviceInfo
) : Value<Double> {
    override fun get(): Double = if (deviceInfo.isTvDevice()) {
        4.0
    } else {
        12.0
    }
}
