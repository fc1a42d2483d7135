/*
 * Draws a three-square loading indicator whose squares pulse in size and opacity along a sine wave
 * that travels across them. Each layout size change re-centers the base squares in the view. While
 * animating, a coroutine loop paced by FrameScheduler at about 30 frames a second calls
 * processFrame to compute scaled rectangles and paint alphas, then invalidates on the main thread
 * so onDraw paints them. Showing and hiding fade the view's alpha, and every alpha or visibility
 * change re-checks whether the loop should run, so it starts only while the view is attached,
 * visible and not fully transparent.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.zalnono.f1.R
import com.zalnono.f1.ui.FloatAnimator
import com.zalnono.f1.ui.ResourceDimensionsInPix
import com.zalnono.f1.ui.SimpleAnimator
import com.zalnono.f1.ui.doOnLayoutSizeChange
import com.zalnono.f1.ui.onEnd
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.tiledmediaplayer.PlayerAnimator
import com.zalnono.f1.ui.subscription.widget.interpolatedInRangeOf
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.evnono.clearvrview.TMUserInterface.LoadingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.PI
import kotlin.math.roundToInt
import kotlin.math.sin

class PlayerLoadingAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LoadingView(context, attrs, defStyleAttr) {

    companion object {
        private const val SQUARE_COUNT = 3
        /**
         * Negates time so each square's phase is its offset minus PI·t; a square with a larger
         * offset reaches a given phase 1/6 s later, so the wave runs from index 0 to index 2.
         */
        private const val WAVE_DIRECTION = -1

        /**
         * Scale swings 1.125 ± 0.125, that is from 1.0 to 1.25 times the base square, so squares
         * never shrink below their laid-out size.
         */
        private const val SCALE_MIDPOINT = 1.125
        private const val SCALE_AMPLITUDE = 0.25
        private const val SCALE_HALF_AMPLITUDE = SCALE_AMPLITUDE / 2

        private const val ALPHA_CHANNEL_MAX = 255
        /**
         * Alpha swings 0.5 ± 0.7, that is from -0.2 to 1.2; generateAlpha clamps this to 0..1, so
         * each square stays fully clear or fully opaque for part of every cycle.
         */
        private const val ALPHA_MIDPOINT = 0.5
        private const val ALPHA_AMPLITUDE = 1.4
        private const val ALPHA_HALF_AMPLITUDE = ALPHA_AMPLITUDE / 2
    }

    init {
        setTriggerStates(7)
    }

    private val squareSize: Int by lazy {
        ResourceDimensionsInPix(this.context.resources)[
            R.dimen.offset_12
        ]
    }

    private val squarePadding: Int by lazy {
        ResourceDimensionsInPix(this.context.resources)[
            com.zalnono.f1.tv.R.dimen.offset_8
        ]
    }

    private val cornerRadius: Float by lazy {
        ResourceDimensionsInPix(this.context.resources)[
            com.zalnono.f1.tv.R.dimen.offset_2
        ].toFloat()
    }

    /**
     * With time in seconds, sin(PI·t) completes one cycle every 2 seconds.
     */
    private val frequency: Double = PI

    private val squareColour: Int by lazy {
        ContextCompat.getColor(context, R.color.f1_grey_alternate_color)
    }

    private val baseSquares = nTimesTo(SQUARE_COUNT) { RectF() }
    private val scaledSquares = nTimesTo(SQUARE_COUNT) { RectF() }
    /**
     * Alpha starts at 0 so the squares stay invisible until the first processFrame sets a value.
     */
    private val squarePaints = nTimesTo(SQUARE_COUNT) {
        Paint().apply {
            color = squareColour
            alpha = 0x0
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    private var loadingIndicatorVisibilityAnim: FloatAnimator? = null
    /**
     * Guards startAnimation and stopAnimation so repeated alpha or visibility changes launch at
     * most one frame loop.
     */
    private var isAnimationRunning = false

    private val updateLoopScope = ClosableCoroutineScope(Dispatchers.Default)

    init {
        setWillNotDraw(false)
        // Base squares depend on the view's width and height, so they are recomputed on every size
        // change rather than once.
        doOnLayoutSizeChange {
            centerRectangles()
        }
        startAnimating()
    }

    override fun onDraw(canvas: Canvas) {
        repeat(SQUARE_COUNT) { drawSquareAtIndex(canvas, it) }

    }

    private fun drawSquareAtIndex(canvas: Canvas, index: Int) {
        canvas.drawRoundRect(
            scaledSquares[index],
            cornerRadius,
            cornerRadius,
            squarePaints[index]
        )
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Visibility is one input to isAbleToAnimate, so changing it can start or stop the frame
        // loop.
        if (isAbleToAnimate()) startAnimation() else stopAnimation()
    }

    override fun startAnimating() = show(true)

    override fun stopAnimating() = show(false)

    private fun show(show: Boolean) {
        // Stops any fade in progress so two animators don't write alpha at once; starting from the
        // current alpha lets a reversed fade continue smoothly, e.g. hiding at alpha 0.6 animates
        // from 0.6 to 0.
        loadingIndicatorVisibilityAnim?.stop()
        val current = alpha
        val target = if (show) 1f else 0f
        if (show) setVisible()

        val animator = PlayerAnimator.create()
        animator.onValue(object : SimpleAnimator.ValueListener {
            override fun onNewValue(value: Float) {
                alpha = value.interpolatedInRangeOf(current, target)
            }
        })
        loadingIndicatorVisibilityAnim = animator.onEnd {
            // Going gone only after the fade-out ends keeps the fade visible to the user.
            if (!show) setGone()
            loadingIndicatorVisibilityAnim = null
        }.also { it.start() }

    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // As a fade drives alpha through here, rising above 0 starts the loop and reaching 0 stops
        // it.
        if (isAbleToAnimate()) startAnimation() else stopAnimation()
    }

    private fun isAbleToAnimate() = isAttachedToWindow && visibility == VISIBLE && alpha > 0f

    private fun startAnimation() {
        if (isAnimationRunning) return
        isAnimationRunning = true
        Timber.d("Loading animation started")

        // Frames are computed on Dispatchers.Default; only invalidate is switched to the main
        // thread.
        updateLoopScope.safely {
            FrameScheduler.start {
                processFrame(it)
                withContext(Dispatchers.Main) { invalidate() }
            }
        }
    }

    @VisibleForTesting
    internal fun processFrame(timeElapsed: Double) {
        repeat(SQUARE_COUNT) { frameNum ->
            val offset = getWaveOffset(frameNum)

            val offsetTimeElapsed = timeElapsed * WAVE_DIRECTION

            val scaleCoefficient = generateScale(offsetTimeElapsed, offset).toFloat()
            val baseSquare = baseSquares[frameNum]

            val scaledWidth = baseSquare.width() * scaleCoefficient
            val scaledHeight = baseSquare.height() * scaleCoefficient

            // Example: a base square 24 wide with scale 1.25 becomes 30 wide, so newLeft is left
            // minus 3 and the square grows equally on both sides about its center.
            val newLeft = baseSquare.left + (baseSquare.width() - scaledWidth / 1f) / 2
            val newTop = baseSquare.top + (baseSquare.height() - scaledHeight / 1f) / 2

            val scaledSquare = scaledSquares[frameNum]
            scaledSquare.left = newLeft
            scaledSquare.top = newTop
            scaledSquare.right = newLeft + scaledWidth
            scaledSquare.bottom = newTop + scaledHeight

            // Maps the 0..1 fraction to the 0..255 Paint channel, e.g. 0.5 gives 127.5, which
            // rounds to 128.
            squarePaints[frameNum].alpha =
                (generateAlpha(offsetTimeElapsed, offset) * ALPHA_CHANNEL_MAX).roundToInt()
        }
    }

    // Each square is shifted by a sixth of a half wave (PI / 6) from the previous one
    private fun getWaveOffset(rectangleNum: Int) = PI / 6 * rectangleNum

    private fun generateScale(timeElapsed: Double, waveOffset: Double): Double {
        return SCALE_MIDPOINT + SCALE_HALF_AMPLITUDE * sin(
            frequency * timeElapsed + waveOffset // y = A*sin(2*pi*(1/T)*t + psi) formula for sin wave
        )
    }

    private fun generateAlpha(timeElapsed: Double, waveOffset: Double): Double {
        return (ALPHA_MIDPOINT + ALPHA_HALF_AMPLITUDE * sin(
            frequency * timeElapsed + waveOffset // y = A*sin(2*pi*(1/T)*t + psi) formula for sin wave
        )).coerceIn(0.0..1.0)
    }

    private fun stopAnimation() {
        if (!isAnimationRunning) return
        Timber.d("Loading animation stopped")
        isAnimationRunning = false
        // Closing the scope ends the FrameScheduler loop, which never returns on its own.
        updateLoopScope.close()
    }

    private fun centerRectangles() {
        val squareRectTop = height / 2f - squareSize / 2f
        val squareRectBottom = squareRectTop + squareSize

        // Example: squareSize 12 and squarePadding 8 give 3·12 + 2·8 = 52; in a 100-wide view
        // animationLeft is 24 and the squares start at 24, 44 and 64.
        val animationWidth = squareSize * SQUARE_COUNT + squarePadding * (SQUARE_COUNT - 1f)
        val animationLeft = width / 2f - animationWidth / 2f

        repeat(SQUARE_COUNT) { index ->
            val left = animationLeft + index * (squareSize + squarePadding)
            val right = left + squareSize

            baseSquares.getOrNull(index)?.let {
                it.left = left
                it.top = squareRectTop
                it.right = right
                it.bottom = squareRectBottom
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * Builds a list by calling transform on each index from 0 until times.
     */
    private fun <T> nTimesTo(times: Int, transform: (it: Int) -> T): List<T> {
        return (0 until times).map(transform
        )
    }

    private object FrameScheduler {
        /**
         * Held in a single object, so startTime is shared by every instance and reset at each
         * start, restarting the wave from phase zero.
         */
        private var startTime = System.currentTimeMillis()
        private const val FRAME_RATE: Int = 30
        private const val FRAME_INTERVAL: Long = (1000 / FRAME_RATE).toLong()

        private fun calcNextFrameTime(timeCurrent: Long): Long {
            // Rounds up to the next multiple of FRAME_INTERVAL (33 ms from integer 1000/30): at
            // 1000 ms, 1000/33 is 30, so the next frame falls at 31·33 = 1023 and the loop sleeps
            // 23 ms.
            return (timeCurrent / FRAME_INTERVAL + 1) * FRAME_INTERVAL
        }

        private fun getTimeElapsedMils() = System.currentTimeMillis() - startTime

        suspend fun start(runnable: suspend (timeElapsed: Double) -> Unit) {
            startTime = System.currentTimeMillis()
            // Runs one frame at once so the squares are sized and given alpha before the first
            // delay.
            runnable(getTimeElapsedMils() / 1000.0)
            while (true) {
                val timeCurrent = System.currentTimeMillis()
                val nextFrameTime = calcNextFrameTime(timeCurrent)
                val sleepTime = (nextFrameTime - timeCurrent).coerceAtLeast(0L)
                delay(sleepTime)
                runnable(getTimeElapsedMils() / 1000.0)
            }
        }
    }


}
