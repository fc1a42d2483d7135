/*
 * Draws grid selector highlights: a dark filled rounded rectangle for the selection, and a white
 * ring around a white filled shape for the focus. Callers pass target bounds to move focus or
 * selection. Each move stops the running animation of its kind, then either jumps to the target or
 * animates the top and bottom edges from the current bounds. Focus bounds go through a setter that
 * derives the ring and fill rectangles, and onDraw paints the three shapes in order.
 */
package com.zalnono.f1.ui.tiledmediaplayer.gridselector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import androidx.core.content.ContextCompat

import com.zalnono.f1.tv.R
import com.zalnono.f1.ui.FloatAnimator
import com.zalnono.f1.ui.onEnd
import com.zalnono.f1.ui.tiledmediaplayer.PlayerAnimator
import com.zalnono.f1.ui.subscription.widget.interpolatedInRangeOf

import timber.log.Timber

class GridSelectorDecorationView(context: Context) :
    View(context) {

    /**
     * This is lazy so resources are read on first use. It pushes the ring this far above and below
     * the focused bounds.
     */
    private val outerRectNegativePadding: Float by lazy {
        resources.getDimensionPixelOffset(R.dimen.offset_4).toFloat()
    }
    private val focusStrokeWidth: Float by lazy {
        resources.getDimensionPixelOffset(R.dimen.offset_2).toFloat()
    }
    private val focusRadius: Float by lazy {
        resources.getDimensionPixelOffset(com.zalnono.f1.R.dimen.offset_14).toFloat()
    }
    private val focusPaintFill = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.f1_white_plain_color)
    }
    private val focusPaintStroke = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.f1_white_plain_color)
        strokeWidth = 4f
    }
    private val selectedPaintFill = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, com.zalnono.f1.R.color.f1_dark_grey)
        style = Paint.Style.FILL
    }

    /**
     * The setter skips equal values, and RectF compares by coordinates. Setting null clears both
     * derived rectangles, so onDraw paints no focus.
     */
    private var focusedElementBounds: RectF? = null
        set(value) {
            if (field == value) {
                return
            }

            field = value
            if (value == null) {
                focusBoundsOuterRect = null
                focusBoundsInnerRect = null
                return
            }

            // The ring spans the view's full width as measured when the bounds are set, inset by
            // half the stroke. With stroke 2, padding 4 and a focused top of 100, the outer top is
            // 97.
            val offset = focusStrokeWidth / 2
            focusBoundsOuterRect = RectF(
                offset,
                value.top - outerRectNegativePadding + offset,
                width.toFloat() - offset,
                value.bottom + outerRectNegativePadding - offset,
            )
            focusBoundsInnerRect = value
        }
    private var focusBoundsOuterRect: RectF? = null
    private var focusBoundsInnerRect: RectF? = null
    private var selectionBoundsRect: RectF? = null
    private var focusAnimation: FloatAnimator? = null
    private var selectionAnimation: FloatAnimator? = null

    /**
     * Stops any running focus animation before nulling the bounds, which also removes the ring and
     * fill rectangles.
     */
    fun clearFocusDecoration() {
        focusAnimation?.stop()
        focusedElementBounds = null
        invalidate()
    }

    fun moveFocusTo(targetBounds: RectF, isAnimated: Boolean = false) {
        Timber.d("Move focus to bounds: $targetBounds, isAnimated: $isAnimated")
        focusAnimation?.stop()

        // Copies the current bounds so the interpolation start stays fixed while the animation
        // keeps replacing focusedElementBounds.
        val startBounds = RectF(focusedElementBounds)
        if (isAnimated) {
            focusAnimation = PlayerAnimator.create()
                .apply {
                    onValue { value ->
                        val currentBounds = focusedElementBounds ?: return@onValue
                        // Only top and bottom are interpolated, each mapped from start to target
                        // by the animator value. Left and right keep their current values until
                        // onEnd assigns the full target.
                        focusedElementBounds = RectF(
                            currentBounds.left,
                            value.interpolatedInRangeOf(startBounds.top, targetBounds.top),
                            currentBounds.right,
                            value.interpolatedInRangeOf(
                                startBounds.bottom,
                                targetBounds.bottom
                            )
                        )
                        invalidate()
                    }
                }
                .onEnd { focusedElementBounds = targetBounds }
                .also { it.start() }

            return
        }

        focusedElementBounds = targetBounds
        invalidate()
    }

    /**
     * Works the same way as moveFocusTo, except the selection rectangle is drawn as given, with no
     * derived shapes.
     */
    fun moveSelectionTo(targetBounds: RectF, isAnimated: Boolean = false) {
        Timber.d("Move selection to bounds: $targetBounds, isAnimated: $isAnimated")

        selectionAnimation?.stop()

        val startBounds = RectF(selectionBoundsRect)
        if (isAnimated) {
            selectionAnimation = PlayerAnimator.create()
                .apply {
                    onValue { value ->
                        val currentBounds = selectionBoundsRect ?: return@onValue
                        selectionBoundsRect = RectF(
                            currentBounds.left,
                            value.interpolatedInRangeOf(startBounds.top, targetBounds.top),
                            currentBounds.right,
                            value.interpolatedInRangeOf(
                                startBounds.bottom,
                                targetBounds.bottom
                            )
                        )
                        invalidate()
                    }
                }
                .onEnd { selectionBoundsRect = targetBounds }
                .also { it.start() }
            return
        }

        selectionBoundsRect = targetBounds
        invalidate()
    }

    /**
     * Order matters: the selection fill is drawn first, then the focus ring, then the focus fill,
     * so the focus paints over an overlapping selection.
     */
    override fun onDraw(canvas: Canvas) {
        selectionBoundsRect?.let { bounds ->
            canvas.drawRoundRect(bounds, focusRadius, focusRadius, selectedPaintFill)
        }

        focusBoundsOuterRect?.let { bounds ->
            canvas.drawRoundRect(bounds, focusRadius, focusRadius, focusPaintStroke)
        }

        focusBoundsInnerRect?.let { bounds ->
            canvas.drawRoundRect(bounds, focusRadius, focusRadius, focusPaintFill)
        }
    }
}
