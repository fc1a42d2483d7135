package com.zalnono.f1.ui.subscription.widget

/**
 * The value at this fraction (0 to 1) of the way from start to end, e.g. 0.25 between 0 and 100
 * gives 25.
 */
fun Float.interpolatedInRangeOf(start: Float, end: Float): Float = start + (end - start) * this
