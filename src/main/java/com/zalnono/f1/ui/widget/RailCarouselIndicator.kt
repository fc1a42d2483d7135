/*
 * Draws a row of pill-shaped indicator dots whose width and colour follow a per-index selection
 * fraction. setItemCount fixes the dot count, sizes the layout params and selects the first dot.
 * setItemOffsets then supplies fractions from 0 to 1, and onDraw widens each dot toward double
 * width and blends its colour from neutral toward selected.
 */
package com.zalnono.f1.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnono.f1.R
import com.zalnono.f1.utils.Util

class RailCarouselIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Dot height is two radii. dotWidth is the unselected width, and a fully selected dot is twice
     * that.
     */
    private var radius = Util.dpToPixel(context, 3).toFloat()
    private val dotWidth = radius * 2
    private var spacer = Util.dpToPixel(context, 8).toFloat()
    private var itemCount = 0
    private var colorNeutral = ContextCompat.getColor(context, R.color.pager_indicator_neutral)
    private var colorSelected = ContextCompat.getColor(context, R.color.pager_indicator_selected)
    private var itemOffsets: Map<Int, Float> = mapOf()

    private val itemRect = RectF(0f, 0f, 0f, 0f)


    /**
     * Needs layout params to exist already, since it writes width and height into them. Each call
     * also resets the selection to index 0 at full offset.
     */
    fun setItemCount(count: Int) {
        itemCount = count
        val params = layoutParams
        params.width = (getContentWidth() + 0.5f).toInt()
        params.height = (radius * 2 + 0.5f).toInt()
        layoutParams = params
        setItemOffsets(mapOf(0 to 1f))
        invalidate()
        requestLayout()
    }

    fun setItemOffsets(offsets: Map<Int, Float>) {
        itemOffsets = offsets
        invalidate()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In the layout editor the default measurement is used.
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            var desiredWidth = (getContentWidth() + .5f).toInt()
            var desiredHeight = (radius * 2 + .5f).toInt()
            // Vertical padding is added to the height only, and the width takes no padding.
            desiredHeight += paddingTop + paddingBottom

            // Measure the width
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            var width: Int
            var height: Int

            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.UNSPECIFIED -> width = desiredWidth
                MeasureSpec.AT_MOST -> width = Math.min(desiredWidth, widthSize)
                MeasureSpec.EXACTLY -> width = widthSize
                else -> width = desiredWidth
            }

            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.UNSPECIFIED -> height = desiredHeight
                MeasureSpec.AT_MOST -> height = Math.min(desiredHeight, heightSize)
                MeasureSpec.EXACTLY -> height = heightSize
                else -> height = desiredHeight
            }
            setMeasuredDimension(width, height)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until itemCount) {
            // Missing indices default to 0, giving a neutral, unexpanded dot. An offset of 0.5
            // gives each colour channel its midpoint, rounded by the added 0.5, and Color.rgb
            // makes the result opaque.
            val value = itemOffsets.getOrDefault(i, 0f)
            val inverse = 1.0f - value

            // Centres sit one dotWidth in, leaving room for a doubled dot at either end. With
            // dotWidth 6 and spacer 8, item 2 centres at 34, and when fully selected it spans 28
            // to 40.
            val center = i * (dotWidth + spacer) + dotWidth
            val elementWidth = dotWidth * (1 + value)
            val left = center - elementWidth / 2
            val rectItem = getRectWith(left, 0f, left + elementWidth, radius * 2)
            // Blend neutral and selected colours by the item's offset
            canvas.drawRoundRect(rectItem, radius, radius, createPaint(
                Color.rgb((inverse * Color.red(colorNeutral)
                        + value * Color.red(colorSelected)
                        + 0.5f).toInt(),
                    (inverse * Color.green(colorNeutral)
                            + value * Color.green(colorSelected)
                            + 0.5f).toInt(),
                    (inverse * Color.blue(colorNeutral)
                            + value * Color.blue(colorSelected)
                            + 0.5f).toInt())))

        }

    }

    private fun createPaint(fillColor: Int): Paint {
        val p = Paint()
        p.isAntiAlias = true
        p.color = fillColor
        return p
    }

    /**
     * Reuses one RectF, so each returned rect is overwritten by the next call.
     */
    private fun getRectWith(left: Float, top: Float, right: Float, bottom: Float): RectF {
        itemRect.left = left
        itemRect.top = top
        itemRect.right = right
        itemRect.bottom = bottom
        return itemRect
    }

    private fun getContentWidth() : Float {
        // The extra dotWidth covers one fully expanded dot. For example, three dots with dotWidth
        // 6 and spacer 8 give 6*4 + 2*8 = 40.
        return dotWidth * (itemCount+1) + (itemCount -1) * spacer
    }


}
