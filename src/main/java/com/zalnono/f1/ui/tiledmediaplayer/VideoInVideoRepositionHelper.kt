/*
 * Lets the user long-press and drag the small tile of a two-tile video-in-video grid within the
 * big tile's area. Enabling takes the container's child 0 as the big tile and child 1 as the small
 * one. It rescales the small tile's last dragged position to the big tile's current size and
 * installs a touch listener on the small tile; disabling removes that listener. The listener keeps
 * its gesture state in local variables. A press arms a delayed long-press task that records both
 * tiles' bounds and starts dragging, moves keep the tile inside the big tile minus a margin, and a
 * short tap becomes a click.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import com.zalnono.f1.mobile.R

import kotlin.math.abs

import timber.log.Timber

class VideoInVideoRepositionHelper(private val container: FrameLayout) {

    /**
     * Enabling stores setup()'s result, so the flag stays false when the container lacks two
     * children; disabling stores false after reset().
     */
    var isEnabled: Boolean = false
        set(value) {
            field = if (value) setup() else reset()
        }

    private var longPressRunnable: Runnable? = null
    private val longPressHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * System long-press delay in milliseconds; a press must stay within touch slop this long
     * before dragging starts.
     */
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()

    /**
     * Filled when a long press starts. Width 0 means no drag since construction or the last reset,
     * which makes setup skip the rescale. Unlike mainBounds, secondaryBounds is kept across reset.
     */
    private val mainBounds: GridItemViewBounds = GridItemViewBounds()
    private val secondaryBounds: GridItemViewBounds = GridItemViewBounds()
    private val edgeMargin: Int
    private val touchSlop: Int

    init {
        with(container.context) {
            edgeMargin = resources.getDimensionPixelSize(R.dimen.video_in_video_secondary_player_margin)
            touchSlop = ViewConfiguration.get(this).scaledTouchSlop
        }
    }

    @Suppress("ClickableViewAccessibility")
    private fun setup(): Boolean {
        val mainTile = container.getChildAt(0)
        val secondaryTile = container.getChildAt(1)

        if (mainTile == null || secondaryTile == null) {
            Timber.w("Can't enable video in video repositioning feature!")
            return false
        }

        adjustSecondaryTilePositionIfRequired(mainTile, secondaryTile)

        var initialTouchX = 0f
        var initialTouchY = 0f
        var initialViewX = 0f
        var initialViewY = 0f
        var isDragging = false
        var isWaitingForLongPress = false

        // Dragging starts only after a long press; the current tile bounds are captured at that moment
        longPressRunnable = Runnable {
            if (!isWaitingForLongPress) return@Runnable
            isDragging = true
            isWaitingForLongPress = false

            mainBounds.also { bounds ->
                bounds.x = mainTile.x
                bounds.y = mainTile.y
                bounds.width = mainTile.width
                bounds.height = mainTile.height
            }
            secondaryBounds.also { bounds ->
                bounds.x = secondaryTile.x
                bounds.y = secondaryTile.y
                bounds.width = secondaryTile.width
                bounds.height = secondaryTile.height
            }
        }

        // Returning true on press claims the gesture, so later events come here and the tile's own
        // click listener runs only through performClick on a short tap.
        secondaryTile.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    initialViewX = view.x
                    initialViewY = view.y
                    isWaitingForLongPress = true
                    isDragging = false
                    longPressRunnable?.let {
                        longPressHandler.postDelayed(it, longPressTimeout)
                    }
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - initialTouchX
                    val deltaY = event.rawY - initialTouchY

                    // Movement past the touch slop before the timeout cancels the long press, and
                    // the gesture then ends as neither drag nor click.
                    if (isWaitingForLongPress && (abs(deltaX) > touchSlop || abs(deltaY) > touchSlop)) {
                        freeLongPressHandler()
                        isWaitingForLongPress = false
                    }

                    if (isDragging) {
                        // Example: big tile x 0, width 1000, margin 16 and small tile width 300
                        // give x from 16 to 684, so a drag to 900 stops at 684.
                        val minX = mainBounds.x + edgeMargin
                        val maxX = (mainBounds.x + mainBounds.width) - edgeMargin - view.width
                        val minY = mainBounds.y + edgeMargin
                        val maxY = (mainBounds.y + mainBounds.height) - edgeMargin - view.height

                        val newX = (initialViewX + deltaX.toInt()).coerceIn(minX, maxX)
                        val newY = (initialViewY + deltaY.toInt()).coerceIn(minY, maxY)

                        secondaryBounds.also { bounds ->
                            bounds.x = newX
                            bounds.y = newY
                        }

                        view.x = newX
                        view.y = newY
                        true
                    } else {
                        false
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    freeLongPressHandler()
                    isWaitingForLongPress = false
                    isDragging = false
                    false
                }

                MotionEvent.ACTION_UP -> {
                    freeLongPressHandler()
                    if (isDragging) {
                        isDragging = false
                        true
                    } else if (isWaitingForLongPress) {
                        isWaitingForLongPress = false
                        // A short tap counts as a click only when the tile is clickable.
                        if (view.isClickable) {
                            view.performClick()
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
        return true
    }

    private fun freeLongPressHandler() {
        longPressRunnable?.let {
            longPressHandler.removeCallbacks(it)
        }
    }

    private fun reset(): Boolean {
        freeLongPressHandler()
        container.getChildAt(1)?.setOnTouchListener(null)
        mainBounds.also { bounds ->
            bounds.x = 0f
            bounds.y = 0f
            bounds.width = 0
            bounds.height = 0
        }
        return false
    }

    private fun adjustSecondaryTilePositionIfRequired(mainTile: View, secondaryTile: View) {
        if (mainBounds.width == 0) {
            return
        }

        mainTile.layoutParams?.let { layoutParams ->
            val xRatio = (secondaryBounds.x - mainBounds.x) / mainBounds.width
            val yRatio = (secondaryBounds.y - mainBounds.y) / mainBounds.height
            secondaryTile.x = mainTile.x + (xRatio * layoutParams.width)
            secondaryTile.y = mainTile.y + (yRatio * layoutParams.height)
        }
    }
}
