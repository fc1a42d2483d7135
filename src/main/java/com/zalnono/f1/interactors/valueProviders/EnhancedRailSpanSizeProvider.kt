/*
 * Turns an enhanced-rail item size into a grid span by passing L, M and S to the large, medium and
 * small span providers. For example, tablet landscape gives 12, 6 and 4, and a phone gives 12 for
 * each size. The when has no else branch.
 */
package com.zalnono.f1.interactors.valueProviders

import com.zalnono.f1.model.GridItem
import javax.inject.Inject

/**
 * Provides the span size for an enhanced rail
 */
class EnhancedRailSpanSizeProvider @Inject constructor(
    private val enhancedRailLargeItemSpanSize: EnhanceRailLargeItemSpanSize,
    private val enhancedRailMediumItemSpanSize: EnhanceRailMediumItemSpanSize,
    private val enhancedRailSmallItemSpanSize: EnhanceRailSmallItemSpanSize
) : ValueProvider<Int, GridItem> {
    override fun of(args: GridItem): Int =
        when (args) {
            GridItem.L -> enhancedRailLargeItemSpanSize.get()
            GridItem.M -> enhancedRailMediumItemSpanSize.get()
            GridItem.S -> enhancedRailSmallItemSpanSize.get()
        }
}
