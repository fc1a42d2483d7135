/*
 * Reads simple_poster_grid_spacer in pixels. getDimensionPixelOffset truncates it, and it is
 * fetched again on every get call.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import com.zalnono.f1.R
import javax.inject.Inject

class GridSimplePosterSpacerInPixels @Inject constructor(
    private val resources: Resources
) : Value<Int> {
    override fun get(): Int {
        return resources.getDimensionPixelOffset(R.dimen.simple_poster_grid_spacer)
    }
}
