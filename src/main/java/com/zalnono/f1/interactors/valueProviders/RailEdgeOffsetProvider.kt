/*
 * Resolves the rail edge offset in pixels. IN_PLAYER_RAIL reads the up_next_rail_edge_offset
 * dimension, and every other type delegates to EdgeOffsetInPixels.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.R
import com.zalnono.f1.model.RailType
import javax.inject.Inject

class RailEdgeOffsetProvider @Inject constructor(
    private val edgeOffset: EdgeOffsetInPixels,
    private val resources: Resources,
) : ValueProvider<@JvmSuppressWildcards Int, RailType> {
    override fun of(args: RailType): Int {
        return when (args) {
            RailType.IN_PLAYER_RAIL -> {
                resources.getDimensionPixelOffset(R.dimen.up_next_rail_edge_offset)
            }
            else -> edgeOffset.get()
        }
    }
}
