/*
 * Fixes the enhanced rail grid at 12.0 columns on every device.
 */
package com.zalnono.f1.interactors.valueProviders

import javax.inject.Inject

class EnhancedRailColumns @Inject constructor() : Value<Double> {
    override fun get(): Double = 12.0
}
