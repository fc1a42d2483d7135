/*
 * Converts grid bounds into an Android RectF spanning x,y to x+width,y+height.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.graphics.RectF

fun GridItemViewBounds.toRectF() = RectF(x, y, x + width, y + height)
