/*
 * Draws the text switch's parts as rounded pills on a canvas. Three paints are built once from the
 * context's colours, one for each part, and all three are handed to a single rounded-rect helper.
 * The caller picks the rects and the order of the draw calls, and only the focus outline is shrunk
 * before drawing.
 */
package com.zalnono.f1.ui.subscription.widget.textswitch

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.content.ContextCompat
import com.zalnono.f1.tv.R

/**
 * The switch as a pill: a dark background, the selected item filled in red and the focused item
 * outlined in white. Corners are half the height of each rect.
 */
class TextSwitchTvDecorationImpl(context: Context) : TextSwitchTvDecoration {

    /**
     * Pixels per dp, used to turn the focus stroke width from dp into pixels.
     */
    private val density = context.resources.displayMetrics.density

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.f1_black_light_color)
    }

    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.f1_red_color)
    }

    private val focusPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // At a density of 2.0 this gives a 4 px stroke.
        strokeWidth = FOCUS_STROKE_DP * density
        color = ContextCompat.getColor(context, R.color.f1_white_plain_color)
    }

    override fun drawBackground(canvas: Canvas, rect: RectF) = drawPill(canvas, rect, backgroundPaint)

    override fun drawSelection(canvas: Canvas, rect: RectF) = drawPill(canvas, rect, selectionPaint)

    override fun drawFocus(canvas: Canvas, rect: RectF) {
        // Inset by half the stroke so the outline stays inside the item.
        val inset = focusPaint.strokeWidth / 2
        // With a 4 px stroke the inset is 2 px, so a rect spanning 0..100 by 0..40 becomes 2..98
        // by 2..38. Android centres a stroke on its path, so the outer edge of the line lands
        // exactly on the item's edge.
        drawPill(canvas, RectF(rect.left + inset, rect.top + inset, rect.right - inset, rect.bottom - inset), focusPaint)
    }

    private fun drawPill(canvas: Canvas, rect: RectF, paint: Paint) {
        // Half the height turns each end into a full semicircle, so a 40 px high rect gets a 20 px
        // radius.
        val radius = rect.height() / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    private companion object {
        const val FOCUS_STROKE_DP = 2f
    }
}
