package com.zalnono.f1.ui.subscription.widget.proposition

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnono.f1.tv.R

/**
 * The outline drawn behind a run of proposition cards without a special offer banner, so the run
 * reads as one group beside the cards that have one. Its bounds come from the constraints to the
 * first and last card of the run.
 */
class SpecialOfferStrokeFill(context: Context) : View(context) {

    private val density = resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = STROKE_DP * density
        color = ContextCompat.getColor(context, R.color.f1_grey_border_color)
    }

    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        val radius = CORNER_DP * density
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    private companion object {
        const val STROKE_DP = 1f
        const val CORNER_DP = 8f
    }
}
