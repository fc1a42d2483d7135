/*
 * Fills a triangle with translucent black each time the view draws. The triangle spans the top
 * edge and runs down one side. Its right angle sits at the top corner on the end side: top-right
 * in left-to-right layouts and top-left in right-to-left ones.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A small right-angled shadow triangle drawn under the corners of the intro-price buttons.
 */
class ShadowTriangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Black at alpha 96 of 255, so the content beneath stays visible through the shadow.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(96, 0, 0, 0) }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is rebuilt on every draw, so a change of size is picked up.
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        // The third point: bottom-right in left-to-right layouts and bottom-left in right-to-left
        // ones.
        path.lineTo(if (layoutDirection == LAYOUT_DIRECTION_RTL) 0f else width.toFloat(), height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
