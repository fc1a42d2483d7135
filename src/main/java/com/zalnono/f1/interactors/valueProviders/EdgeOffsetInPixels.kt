/*
 * Returns the rail_edge_offset dimension in truncated pixels. The dimension providers pass it to
 * calcWidth as the edge offset.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.R
import javax.inject.Inject

class EdgeOffsetInPixels @Inject constructor(
    private val resources: Resources
) : Value<Int> {
    override fun get(): Int {
        return resources.getDimensionPixelOffset(R.dimen.rail_edge_offset)
    }
}
