/*
 * Draws three rounded squares in a row that fade in, hold and fade out in turn, 250 ms apart.
 * startAnimating shows the view and starts a coroutine in drawScope that invalidates it about
 * every 16 ms; stopAnimating hides it and closes that scope. onDraw works out each square's phase
 * from the time since startTime, so no per-frame state is kept.
 */
package com.zalnono.f1.ui.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.zalnono.f1.R
import com.zalnono.f1.ui.dpToPixelF
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.zalnono.f1.utils.toGone
import com.zalnono.f1.utils.toVisible
import com.evnono.clearvrview.TMUserInterface.LoadingView
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlayerLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LoadingView(context, attrs, defStyle) {

    init {
        setTriggerStates(7)
    }

    private val drawScope = ClosableCoroutineScope()

    private val squareCount = 3
    private val squareSpacing = context.dpToPixelF(10)
    private val squareMaxSize = context.dpToPixelF(30)
    private val squareMinSize = context.dpToPixelF(10)
    private val cornerRadius = context.dpToPixelF(3)
    private val duration = 2000L
    private val delayPerSquare = duration / 8

    private val fillColor by lazy {
        ContextCompat.getColor(context, R.color.f1_white_plain_transparency_50)
    }

    private val baseAlphaFill: Int by lazy { Color.alpha(fillColor) }
    private val interpolatorIn = AccelerateInterpolator()
    private val interpolatorOut = DecelerateInterpolator()
    private val sizeInterpolator = FastOutSlowInInterpolator()

    private val paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = fillColor
    }

    private var startTime = System.currentTimeMillis()
    private val drawingRect = RectF()

    /**
     * Must stay below the drawScope declaration: property initializers and init blocks run in
     * source order, so an earlier start would use a drawScope that is not yet set.
     */
    init {
        startAnimating()
    }

    override fun startAnimating() {
        super.startAnimating()
        toVisible(300)
        startAnimationLoop()
    }

    override fun stopAnimating() {
        super.stopAnimating()
        toGone(300)
        drawScope.close()
    }

    /**
     * Keeps running until drawScope is closed; while the view is not VISIBLE it still wakes each
     * frame and only skips invalidate.
     */
    private fun startAnimationLoop() {
        drawScope.safely {
            while (isActive) {
                if (visibility == VISIBLE) {
                    invalidate()
                }
                delay(FRAME_INTERVAL)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // With three squares this is 3 × 30 dp + 2 × 10 dp = 110 dp, so startX centers the row at
        // the squares' full size.
        val totalWidth = (squareCount * squareMaxSize) + ((squareCount - 1) * squareSpacing)
        val startX = (width - totalWidth) / 2f
        val centerY = height / 2f
        // In the layout editor time is frozen at 700 ms after a start of 0, which gives the three
        // squares phases of 0.35, 0.225 and 0.1.
        val currentTime = if (isInEditMode) {
            startTime = 0L
            (duration * .35f).toLong()
        } else System.currentTimeMillis()

        repeat(squareCount) { index ->
            val delay = index * delayPerSquare
            // Adding duration keeps the value non-negative before a square's delay has passed: 100
            // ms after start, square 2 gets (100 − 500 + 2000) % 2000 = 1600, so t = 0.8 and it is
            // still hidden.
            val timeInCycle = (currentTime - startTime - delay + duration) % duration
            val t = timeInCycle.toFloat() / duration

            val alpha = calculateAlpha(t)
            val size = calculateSize(t)
            val centerX = startX + (index * (squareMaxSize + squareSpacing)) + squareMaxSize / 2

            drawingRect.apply {
                left = centerX - size / 2
                top = centerY - size / 2
                right = centerX + size / 2
                bottom = centerY + size / 2
            }

            val saveCount = canvas.save()
            try {
                paintFill.alpha = (baseAlphaFill * alpha).toInt().coerceIn(0, 255)
                canvas.drawRoundRect(drawingRect, cornerRadius, cornerRadius, paintFill)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }

    /**
     * Fades in until t = 0.125 (250 ms), holds full opacity until 0.25, fades out until 0.5, and
     * returns 0 for the whole second half.
     */
    private fun calculateAlpha(t: Float): Float {
        return when {
            t < 0.125f -> interpolatorIn.getInterpolation(t / 0.125f)
            t < 0.25f -> 1f
            t < 0.5f -> 1f - interpolatorOut.getInterpolation((t - 0.25f) / 0.25f)
            else -> 0f
        }
    }

    /**
     * Grows from 10 dp to 30 dp during the visible first half, then stays at full size while the
     * square is invisible.
     */
    private fun calculateSize(t: Float): Float {
        return if (t < 0.5f) {
            val progress = sizeInterpolator.getInterpolation(t * 2)
            squareMinSize + (squareMaxSize - squareMinSize) * progress
        } else squareMaxSize
    }

    companion object {
        private const val FRAME_INTERVAL = 16L
    }
}
