/*
 * A medium enhanced-rail item spans half the enhanced column total in tablet landscape (12.0 / 2 =
 * 6) and the whole total (12) otherwise, rounded to an Int.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import javax.inject.Inject
import kotlin.math.roundToInt

class EnhanceRailMediumItemSpanSize @Inject constructor(
    private val columns: EnhancedRailColumns,
    private val resources: Resources
) : Value<Int> {
    override fun get(): Int =
        if (resources.isTabletLandscape()) {
            columns.get() / 2.0
        } else {
            columns.get()
        }.roundToInt()
}
