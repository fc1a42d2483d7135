/*
 * Gives the fractional poster column count for horizontal simple poster rails, which
 * ColumnCountProvider returns for HORIZONTAL_SIMPLE_POSTER. The checks run in order, so the first
 * match wins. The results are 6.2 on a TV, 4.2 in tablet landscape, 3.2 on other tablets and 2.5
 * on a phone.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.extension.isTvDevice
import javax.inject.Inject

/**
 * Columns when displaying Horizontal simple poster rails
 */
class HorizontalSimplePosterColumns @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val resources: Resources
) : Value<Double> {
    override fun get(): Double {
        return if (deviceInfo.isTvDevice()) {
            6.2
        } else if (resources.isTabletLandscape()) {
            4.2
        } else if (deviceInfo.isTablet()) {
            3.2
        } else {
            2.5
        }
    }
}
