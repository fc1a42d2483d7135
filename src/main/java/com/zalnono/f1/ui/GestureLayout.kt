/*
 * A View that turns flings into right-swipe and up-swipe callbacks, single taps into performClick,
 * and raw touch down and up into onDown(true) and onDown(false). Each touch event first updates
 * onDown, then goes to a GestureDetectorCompat. That detector's listener applies distance and
 * velocity limits, scaled from dp by screen density once at construction.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import timber.log.Timber

class GestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    /**
     * Both are in pixels; at density 2.0 a swipe must move more than 32 px at a speed above 200 px
     * per second.
     */
    private val threshold: Float
    private var swipeMinDistancePixels: Float

    var onSwipeRightListener: (() -> Unit)? = null
    var onSwipeUpListener: (() -> Unit)? = null

    /**
     * Not called for ACTION_CANCEL or ACTION_MOVE.
     */
    var onDown: (Boolean) -> Unit = {}

    private val detectorCompat: GestureDetectorCompat
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Without the starting event there is no distance to measure, so the fling is ignored.
            if (e1 == null) {
                return false
            }

            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x

                // The larger axis decides. A fling with equal x and y distance matches neither
                // branch. Only rightward (velocityX > 0) and upward (velocityY < 0, screen y grows
                // downward) flings count.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > swipeMinDistancePixels && Math.abs(velocityX) > threshold && velocityX > 0) {
                        onSwipeRightListener?.invoke()
                        return true
                    }
                } else if (Math.abs(diffY) > Math.abs(diffX)) {
                    if (Math.abs(diffY) > swipeMinDistancePixels && Math.abs(velocityY) > threshold && velocityY < 0) {
                        onSwipeUpListener?.invoke()
                        return true
                    }
                }
            } catch (e: Throwable) {
                // An exception thrown from a callback is logged, and the fling is reported as not
                // handled.
                Timber.e(e)
            }
            return false
        }

        // The detector returns this for ACTION_DOWN, so true lets the view claim the gesture and
        // receive the later move and up events.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Runs only once the tap cannot become a double tap.
            performClick()
            return true
        }
    }

    init {
        val displayMetrics = context.resources.displayMetrics
        threshold = VELOCITY_ABSOLUTE_THRESHOLD * displayMetrics.density
        swipeMinDistancePixels = SWIPE_MIN_DISTANCE_DP * displayMetrics.density
        detectorCompat = GestureDetectorCompat(context, gestureListener)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onDown(true)
            MotionEvent.ACTION_UP -> onDown(false)
        }

        return detectorCompat.onTouchEvent(event)
    }

    companion object {
        const val SWIPE_MIN_DISTANCE_DP = 16
        const val VELOCITY_ABSOLUTE_THRESHOLD = 100
    }

}
