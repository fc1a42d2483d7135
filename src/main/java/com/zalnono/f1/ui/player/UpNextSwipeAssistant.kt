/*
 * Turns touch events into vertical drags of an up-next tray and animates the tray to rest open or
 * closed. handleTouchEvent tracks down, move and up events. It adds the dragged distance to
 * currentDistanceY, clamped to 0..travelDistance, and reports it to the slide listener. On
 * release, or through openTray and closeTray, settle runs an eased 300 ms animation toward fully
 * open or closed. Real state changes pass through SETTLING and are reported to the state listener.
 * Both distance setters must be called before touches arrive: at zero, every drag is clamped to 0.
 */
package com.zalnono.f1.ui.player

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.animation.Interpolator
import com.zalnono.f1.ui.FloatAnimator
import com.zalnono.f1.ui.SimpleAnimator
import com.zalnono.f1.ui.mapNormalInRangeOf
import kotlin.math.pow
import timber.log.Timber
import kotlin.math.abs

internal class UpNextSwipeAssistant(private val tray: View) {

    /**
     * How far the tray is pulled up from closed, in event y units: 0 is closed and travelDistance
     * is fully open.
     */
    private var currentDistanceY: Float = 0F
    private var travelDistance: Float = 0F
    /**
     * How far past the resting point a release must be to commit to the other state instead of
     * bouncing back.
     */
    private var triggerDistance: Float = 0F
    private var lastX = 0F
    private var lastY = 0F
    private var downX = 0F
    private var downY = 0F
    /**
     * isDown is set on ACTION_DOWN. isDragging latches once a vertical drag passes DRAG_THRESHOLD
     * and stays set until ACTION_UP.
     */
    private var isDown = false
    private var isDragging = false

    enum class SwipeState {
        CLOSED, OPENED, SETTLING
    }

    enum class SwipeDirection {
        UP, DOWN
    }

    private var state = SwipeState.CLOSED
    /**
     * Last settle direction; both UpNextSwipeState values in a state change carry it.
     */
    private var settleDirection = SwipeDirection.DOWN

    private var slideListener: (Float) -> Unit = {}
    private var settleListener: (Float) -> Unit = {}
    private var stateListener: (UpNextSwipeState, UpNextSwipeState) -> Unit = { _, _ -> }

    // Strong ease-out curve for the settle animation
    private val interpolator = Interpolator { x ->
        (1 - (1.0 - x).pow(6.5)).toFloat()
    }

    fun setSlideListener(listener: (Float) -> Unit) {
        slideListener = listener
    }

    fun setTravelDistance(travelDistance: Int) {
        this.travelDistance = travelDistance.toFloat()
    }

    /**
     * Sets triggerDistance, the release threshold checked in ACTION_UP.
     */
    fun setBounceBackDistance(triggerDistance: Int) {
        this.triggerDistance = triggerDistance.toFloat()
    }

    fun setSettleListener(listener: (Float) -> Unit) {
        settleListener = listener
    }

    fun setStateListener(listener: (UpNextSwipeState, UpNextSwipeState) -> Unit) {
        stateListener = listener
    }

    /**
     * Does nothing unless OPENED, so calls while settling or already closed are ignored.
     */
    fun closeTray() {
        if (state == SwipeState.OPENED) {
            settle(SwipeDirection.DOWN)
        }
    }

    /**
     * Does nothing unless CLOSED, so calls while settling or already open are ignored.
     */
    fun openTray() {
        if (state == SwipeState.CLOSED) {
            settle(SwipeDirection.UP)
        }
    }

    /**
     * lastY is the previous point for the next move delta. Early returns in handleTouchEvent skip
     * this update.
     */
    private fun updateLastPos(event: MotionEvent) {
        lastX = event.x
        lastY = event.y
    }

    /**
     * Returns true when the event should be consumed: while dragging the tray
     * or when the touch happens outside of the tray bounds.
     */
    fun handleTouchEvent(event: MotionEvent): Boolean {
        // Bounds are rebuilt from the tray's current y and height on each event, so they follow
        // the tray as it slides.
        val trayBounds = TrayBounds(
            top = tray.y,
            bottom = tray.y + tray.height
        )

        val eventHandled: Boolean = when (event.action) {
            ACTION_DOWN -> {
                // While settling, a new touch is not consumed and isDown is not set.
                if (state == SwipeState.SETTLING) return false

                isDown = true
                downX = event.x
                downY = event.y

                // A down inside the tray returns false; a down outside it is consumed.
                event.isOutsideTrayBounds(trayBounds)
            }
            ACTION_MOVE -> {
                if (!isDown) return false
                if (state == SwipeState.SETTLING) return false

                // Dragging starts only when the movement from the down point is more vertical than
                // horizontal and over 20 vertically. For example, down at (100,500) and move to
                // (105,470): 5 < 30 and 30 > 20, so dragging begins.
                if (event.isMovingVertically(downX, downY)) {
                    if (event.isDragOverThreshold(downY)) {
                        isDragging = true
                    }
                }

                if (isDragging) {
                    val newY = event.y
                    // Moving the finger up lowers y, so lastY - newY is positive and opens the
                    // tray further; lastY 470 and newY 450 add 20.
                    currentDistanceY += lastY - newY
                    currentDistanceY = currentDistanceY.coerceIn(0F, travelDistance)
                    slideListener(currentDistanceY)
                    lastY = newY
                }

                // Consumed while dragging or when the touch is outside the tray.
                isDragging || event.isOutsideTrayBounds(trayBounds)
            }
            ACTION_UP -> {
                // Captured before the reset so the return value still reports whether this gesture
                // was a drag.
                val wasDragging = isDragging
                isDragging = false

                if (state == SwipeState.SETTLING) return false

                when (state) {
                    SwipeState.CLOSED -> {
                        // With triggerDistance 100: a release at 150 opens, at 60 settles back
                        // closed, and at 0 (no drag) starts no animation.
                        if (currentDistanceY > triggerDistance) {
                            settle(SwipeDirection.UP)
                        } else if (currentDistanceY > 0F) {
                            settle(SwipeDirection.DOWN)
                        }
                    }
                    SwipeState.OPENED -> {
                        // A tap, meaning a release within 50 of the down point on both axes,
                        // outside the tray closes it.
                        if (event.isInTapUpRange(downX, downY) && event.isOutsideTrayBounds(trayBounds)
                        ) {
                            closeTray()

                        } else {
                            // With travelDistance 400 and trigger 100: a release at 250 gives 150
                            // > 100 and closes; at 350 it gives 50 and springs back open; at 400
                            // nothing runs.
                            val reverseDistance = travelDistance - currentDistanceY
                            if (reverseDistance > triggerDistance) {
                                settle(SwipeDirection.DOWN)
                            } else if (currentDistanceY < travelDistance) {
                                settle(SwipeDirection.UP)
                            }
                        }
                    }
                    else -> {}
                }

                isDown = false
                event.isOutsideTrayBounds(trayBounds) || wasDragging
            }
            else -> event.isOutsideTrayBounds(trayBounds)
        }

        // Only reached when no early return fired.
        updateLastPos(event)

        return eventHandled
    }

    /**
     * The listener runs before the field changes, so state still holds the old value during the
     * callback.
     */
    private fun setState(nextState: SwipeState) {
        if (state != nextState) {
            stateListener(
                UpNextSwipeState(state, settleDirection),
                UpNextSwipeState(nextState, settleDirection)
            )
            state = nextState
            Timber.d("Tray swipe assistant state set to: $nextState")
        }
    }

    private fun settle(direction: SwipeDirection) {
        // Captured before SETTLING is set, so onEnd knows which resting state the settle began
        // from.
        val captureState = state

        val startDistanceY = currentDistanceY

        settleDirection = direction

        // Only settles that change the resting state pass through SETTLING. Bounce-backs (CLOSED
        // with DOWN, OPENED with UP) keep the state, so touches are still accepted while they run.
        if (state == SwipeState.CLOSED && direction == SwipeDirection.UP || state == SwipeState.OPENED && direction == SwipeDirection.DOWN) {
            setState(SwipeState.SETTLING)
        }

        // Animates 0..1 over settleTime; each tick eases the value and moves currentDistanceY from
        // its start toward the target.
        FloatAnimator(0F, 1F, settleTime).onValue(object : SimpleAnimator.ValueListener {
            override fun onNewValue(value: Float) {
                // The curve is front-loaded: at x = 0.5 it gives about 1 - 0.011 = 0.989, so half
                // the time covers about 99% of the distance.
                val targetValue = interpolator.getInterpolation(value)
                currentDistanceY = when (direction) {
                    SwipeDirection.UP -> targetValue.mapNormalInRangeOf(startDistanceY, travelDistance)
                    SwipeDirection.DOWN -> targetValue.mapNormalInRangeOf(startDistanceY, 0F)
                }
                slideListener(currentDistanceY)
                // Reports openness from 0 to 1 when opening and from 1 to 0 when closing, over the
                // full range even when the settle starts mid-drag.
                settleListener(if (direction == SwipeDirection.UP) targetValue else 1 - targetValue)
            }
        }).onEnd(object : SimpleAnimator.EndListener {
            override fun onEnd() {
                // Resolve the resting state from the state before settling and the settle direction
                val nextState =
                    if (captureState == SwipeState.CLOSED && direction == SwipeDirection.DOWN) {
                        // Bounce-backs resolve to the state they started in, so setState makes no
                        // listener call.
                        SwipeState.CLOSED
                    } else if (captureState == SwipeState.CLOSED && direction == SwipeDirection.UP) {
                        SwipeState.OPENED
                    } else if (captureState == SwipeState.OPENED && direction == SwipeDirection.DOWN) {
                        SwipeState.CLOSED
                    } else if (captureState == SwipeState.OPENED && direction == SwipeDirection.UP) {
                        SwipeState.OPENED
                    } else {
                        // Reached only if captureState was SETTLING, which every caller in this
                        // class checks against before calling settle.
                        SwipeState.CLOSED
                    }
                setState(nextState)
            }
        }).start()
    }

    companion object {
        /**
         * Duration passed to FloatAnimator for every settle.
         */
        const val settleTime = 300L
    }
}

/**
 * Vertical distance from the down point needed before a move counts as a drag.
 */
private const val DRAG_THRESHOLD = 20
/**
 * Largest offset on each axis for a release to count as a tap.
 */
private const val TAP_UP_THRESHOLD = 50

internal fun MotionEvent.isOutsideTrayBounds(bounds: TrayBounds): Boolean {
    // Only y is tested and the comparisons are strict. With tray y 600 and height 400, y = 600
    // counts as outside and y = 601 as inside.
    return !(y > bounds.top && y < bounds.bottom)
}

/**
 * Callers pass the down point, so this compares total displacement, not the last step.
 */
fun MotionEvent.isMovingVertically(lastX: Float, lastY: Float): Boolean {
    return abs(lastX - x) < abs(lastY - y)
}

fun MotionEvent.isInTapUpRange(x: Float, y: Float): Boolean {
    return abs(this.x - x) < TAP_UP_THRESHOLD && abs(this.y - y) < TAP_UP_THRESHOLD
}

fun MotionEvent.isDragOverThreshold(lastY: Float): Boolean {
    return abs(lastY - y) > DRAG_THRESHOLD
}
