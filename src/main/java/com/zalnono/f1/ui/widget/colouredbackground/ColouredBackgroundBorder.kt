package com.zalnono.f1.ui.widget.colouredbackground

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Draws a stroke along the top and the bottom edge of the host, moved with the offset.
 */
class ColouredBackgroundBorder(
    borderColor: Int,
    private val strokeWidth: Float
) : ColouredRailsBackground.DrawBehaviour {

    private val paint = Paint().apply {
        color = borderColor
        style = Paint.Style.FILL
    }

    override fun draw(canvas: Canvas, width: Int, height: Int, offset: Float) {
        val top = -offset
        canvas.drawRect(0f, top, width.toFloat(), top + strokeWidth, paint)
        canvas.drawRect(0f, top + height - strokeWidth, width.toFloat(), top + height, paint)
    }
}
