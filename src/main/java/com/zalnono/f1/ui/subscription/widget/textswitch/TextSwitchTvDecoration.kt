/*
 * Painting hooks the switch delegates to from onDraw, one per layer: background, selection and
 * focus.
 */
package com.zalnono.f1.ui.subscription.widget.textswitch

import android.graphics.Canvas
import android.graphics.RectF

interface TextSwitchTvDecoration {
    fun drawBackground(canvas: Canvas, rect: RectF)
    fun drawSelection(canvas: Canvas, rect: RectF)
    fun drawFocus(canvas: Canvas, rect: RectF)
}
