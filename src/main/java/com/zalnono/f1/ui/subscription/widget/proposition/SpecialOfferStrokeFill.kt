/*
 * Draws a rectangle outline in the spark yellow colour, two density-independent pixels wide, along
 * the edges of the view.
 */
package com.zalnono.f1.ui.subscription.widget.proposition

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnono.f1.tv.R

/**
 * The outline drawn behind a run of adjacent proposition cards without a special offer banner,
 * joining them into one highlighted group.
 */
class SpecialOfferStrokeFill @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val strokeWidth = resources.displayMetrics.density * 2
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@SpecialOfferStrokeFill.strokeWidth
        color = ContextCompat.getColor(context, R.color.f1_spark_yellow)
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // view. For example, density 2 gives a 4 px stroke, and a 100 by 50 view is stroked from
        // (2, 2) to (98, 48).
        val inset = strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawRect(bounds, paint)
    }
}
