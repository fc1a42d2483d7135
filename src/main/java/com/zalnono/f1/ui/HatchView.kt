/*
 * Draws a rounded rectangle filled with one color and covered with diagonal hatch lines in
 * another, with both clipped to the rounded shape. The colors and corner radius come from styled
 * attributes read once at construction. Each draw rebuilds the clip and hatch paths for the
 * current size.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.zalnono.f1.R
import com.zalnono.f1.utils.dpToPixel

class HatchView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val paint = Paint()
    private val path = Path()

    private val clipRect = RectF()
    private val clipPath = Path()

    @ColorInt
    private val strokeColor: Int

    @ColorInt
    private val fillColor: Int

    private val radius: Float

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HatchView, 0, 0)
        try {
            // A width of 0 draws hairlines one pixel wide.
            paint.strokeWidth = 0f

            strokeColor = typedArray.getInteger(R.styleable.HatchView_lineColor, Color.WHITE)
            fillColor = typedArray.getInteger(R.styleable.HatchView_fillColor, Color.WHITE)
            // A radius of 0 gives square corners.
            radius = typedArray.getFloat(R.styleable.HatchView_cornersRadius, 0f).dpToPixel(context)

            // clipRect is still empty here; onDraw resets this path and rebuilds it before use.
            clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val myW = width.toFloat()
        val myH = height.toFloat()

        clipRect.set(0f, 0f, myW, myH)
        // Matched by restore at the end, so the clip does not affect later drawing.
        canvas.save()

        clipPath.reset()
        // rebuild the rounded clip for the current size
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW)
        canvas.clipPath(clipPath)

        paint.style = Paint.Style.FILL
        paint.color = fillColor

        canvas.drawPath(clipPath, paint)

        path.reset()

        paint.style = Paint.Style.STROKE
        paint.color = strokeColor

        // Each step adds a 45-degree line from (0, x) to (x, 0), 10 px apart. For a 100×50 view, x
        // runs 10..150, giving 15 lines; the last one reaches the bottom-right corner.
        val delta = 10f
        var x = 0f
        do {
            x += delta

            path.moveTo(0f, x)
            path.lineTo(x, 0f)
        } while (x < myW + myH)

        canvas.drawPath(path, paint)
        canvas.restore()
    }

}
