/*
 * Gives the vertical gap in pixels between grid rows for a rail type. Simple poster and thumbnail
 * grids share one dimension, and enhanced and plain vertical lists share another. Every other type
 * gets 0.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.R
import com.zalnono.f1.model.RailType
import javax.inject.Inject

class GridRowSpacerProvider @Inject constructor(
    private val resources: Resources
) : ValueProvider<Int, RailType> {
    override fun of(args: RailType): Int =
        when (args) {
            RailType.VERTICAL_SIMPLE_POSTER,
            RailType.VERTICAL_SIMPLE_THUMBNAIL ->
                resources.getDimensionPixelOffset(R.dimen.simple_grid_row_spacer)
            RailType.VERTICAL_LIST_ENHANCED,
            RailType.VERTICAL_LIST ->
                resources.getDimensionPixelOffset(R.dimen.enhanced_grid_row_spacer)
            else ->
                0
        }
}
