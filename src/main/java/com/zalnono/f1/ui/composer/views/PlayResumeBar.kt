/*
 * Draws a filled progress bar: a container rectangle covers the whole view, and a progress
 * rectangle covers the current progress fraction times the view width. Progress is applied either
 * at once or animated from the current state. Alpha follows progress: it is fully opaque for any
 * positive value and transparent otherwise. Each new progress call stops the running animation, so
 * the latest request wins.
 */
package com.zalnono.f1.ui.composer.views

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
    private var currentProgress: Float = 0f
    private var currentAnimation: FloatAnimator? = null
    private var containerColor: Paint = createPaint(ContextCompat.getColor(context, R.color.continue_watching_container))
    private var progressColor: Paint = createPaint(ContextCompat.getColor(context, R.color.continue_watching_progress))

    init {
        setWillNotDraw(false)
        // The view stays hidden until a positive progress arrives.
        alpha = 0f
    }

    fun show(isVisible:Boolean){
        setVisibleOrInvisible(isVisible)
    }

    fun setProgress(progress:Double){
        currentAnimation?.stop()
        currentAnimation = null
        updateViewWith(progress.toFloat(),toNextAlpha(progress))
    }

    fun setProgressWithAnim(progress:Double){
        currentAnimation?.stop()

        val nextAlpha = toNextAlpha(progress)

        // Capturing the present alpha and progress lets a new animation continue from wherever an
        // interrupted one left off.
        val startAlpha = alpha
        val startProgress = currentProgress

        FloatAnimator(0f, 1f).
        onValue { value ->
            val nextProgress = startProgress + (progress.toFloat() - startProgress) * value
            val currentAlpha = startAlpha + (nextAlpha - startAlpha) * value
            updateViewWith(nextProgress,currentAlpha,)
        }.
        also { animator ->
            animator.onEnd{
                // Applies the exact target values once the animation ends.
                updateViewWith(progress.toFloat(),nextAlpha)
            }
        }.
        apply {
            start()
        }. also {
            currentAnimation = it
        }
    }

    internal fun updateViewWith(progress:Float,alpha:Float){
        this.currentProgress = progress
        this.setAlpha(alpha)
        invalidate()
    }

    private fun createPaint(color:Int):Paint{
        val paint = Paint()
        paint.color = color
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        return paint
    }

    fun setProgressColor(color: Int){
        // The new paint is used on the next draw; this method does not request an invalidate.
        progressColor = createPaint(color)
    }

    fun setContainerColor(color: Int){
        containerColor = createPaint(color)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            containerColor
        )

        canvas.drawRect(
            0f,
            0f,
            width * currentProgress,
            height.toFloat(),
            progressColor
        )
    }

    private fun toNextAlpha(value: Double) = if(value > 0) 1f else 0f
}
