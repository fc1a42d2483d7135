package com.zalnono.f1.interactors.images

import android.graphics.Point

/**
 * Fallback size of 384 by 216, a 16:9 landscape shape.
 */
private val DEFAULT_SHAPE_SIZE = Point(384, 216)
