package com.zalnono.f1.ui.widget.colouredbackground

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader

/**
 * Fills the host with a vertical gradient from the start to the end colour over gradientHeight
 * pixels; the gradient moves up with the offset and the end colour continues below it.
 */
class ColouredBackgroundFill(
    private val gradientHeight: Float,
    private val startColour: Int,
    private val endColour: Int
) : ColouredRailsBackground.DrawBehaviour {

    private val paint = Paint()

    override fun draw(canvas: Canvas, width: Int, height: Int, offset: Float) {
        val top = -offset
        paint.shader = LinearGradient(0f, top, 0f, top + gradientHeight, startColour, endColour, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
