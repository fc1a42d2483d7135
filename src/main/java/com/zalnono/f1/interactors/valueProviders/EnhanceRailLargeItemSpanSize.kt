/*
 * A large enhanced-rail item spans the whole rounded enhanced column total, so 12.0 becomes 12.
 */
package com.zalnono.f1.interactors.valueProviders

import javax.inject.Inject
import kotlin.math.roundToInt

class EnhanceRailLargeItemSpanSize @Inject constructor(
    private val columns: EnhancedRailColumns
) : Value<Int> {
    override fun get(): Int =
        columns.get().roundToInt()
}
