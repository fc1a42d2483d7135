/*
 * Gives medium enhanced rail items 2.0 columns on a landscape tablet and 1.0 in every other case.
 */
package com.zalnono.f1.interactors.valueProviders

import android.content.res.Resources
import javax.inject.Inject

class EnhancedRailMediumItemColumns @Inject constructor(private val resources: Resources) : Value<Double> {
    override fun get(): Double = if (resources.isTabletLandscape()) 2.0 else 1.0
}
