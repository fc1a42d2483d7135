/*
 * Draws a horizontal progress bar: a full-size container rectangle with a progress rectangle on
 * top, filled from the left by the current fraction. The bar stays transparent until progress is
 * set above 0, when alpha becomes 1; a progress of 0 or below fades it back to 0. setProgress
 * applies a value at once, while setProgressWithAnim changes progress and alpha together over an
 * animation. Either call first stops any running animation, so only one writer updates
 * currentProgress.
 */
package com.zalnono.f1.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zalnono.f1.R
import com.zalnono.f1.ui.FloatAnimator
import com.zalnono.f1.ui.setVisibleOrInvisible

class PlayResumeBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var containerColor: Paint
    private var progressColor: Paint
    private var currentProgress: Float = 0f
    private var currentAnimation: FloatAnimator? = null

    init {
        containerColor = createPaint(
            ContextCompat.getColor(context, R.color.continue_watching_container)
        )

        progressColor = createPaint(
            ContextCompat.getColor(context, R.color.continue_watching_progress)
        )

        // View groups skip onDraw by default; without this the rectangles would not be painted.
        setWillNotDraw(false)
        // The bar stays hidden until a positive progress arrives.
        alpha = 0f
    }

    fun show(isVisible: Boolean) {
        setVisibleOrInvisible(isVisible)
    }

    fun setProgress(progress: Double) {
        currentAnimation?.stop()
        currentAnimation = null
        updateViewWith(progress.toFloat(), toNextAlpha(progress))
    }

    fun setProgressWithAnim(progress: Double) {
        currentAnimation?.stop()
        val nextAlpha = toNextAlpha(progress)
        val startAlpha = alpha
        val alphaDiff = nextAlpha - startAlpha

        // Starts from the values currently shown, so an interrupted animation continues from where
        // it stopped.
        val startProgress = currentProgress
        val progressDiff = progress.toFloat() - startProgress
        currentAnimation = FloatAnimator(from = 0f, to = 1f).apply {
            onValue { value ->
                updateViewWith(
                    progress = startProgress + progressDiff * value,
                    alpha = startAlpha + alphaDiff * value
                )
            }
            // Sets the exact target values when the animation ends.
            onEnd {
                updateViewWith(progress.toFloat(), nextAlpha)
            }
        }.also {
            it.start()
        }
    }

    private fun updateViewWith(progress: Float, alpha: Float) {
        currentProgress = progress
        setAlpha(alpha)
        // Makes onDraw run again with the new fill.
        invalidate()
    }

    private fun createPaint(color: Int): Paint {
        return Paint().apply {
            this.color = color
            this.style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * The new paint is used on the next draw.
     */
    fun setProgressColor(color: Int) {
        progressColor = createPaint(color)
    }

    fun setContainerColor(color: Int) {
        containerColor = createPaint(color)
    }

    override fun onDraw(canvas: Canvas) {
        // A progress of 0.25 on a bar 400 pixels wide fills 100 pixels.
        val progressWidth = width * currentProgress

        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), containerColor)
        canvas.drawRect(0f, 0f, progressWidth, height.toFloat(), progressColor)
    }

    private fun toNextAlpha(progress: Double): Float = if (progress > 0) 1f else 0f

}
