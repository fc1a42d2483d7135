/*
 * A leanback vertical grid that moves only by focus from key presses. A listener consumes every
 * touch, drag moves are intercepted before they reach children, and generic motion from
 * touchscreen or mouse sources is swallowed.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

import android.content.Context
import android.util.AttributeSet
import android.view.InputDevice
import android.view.MotionEvent

import androidx.leanback.widget.VerticalGridView

class NonScrollableVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    VerticalGridView(context, attrs, defStyle) {

    init {
        // Consume all touches so the grid cannot be scrolled by touch.
        setOnTouchListener { _, _ -> true }
    }

    /**
     * Only ACTION_MOVE is intercepted, so drags never reach child views while other actions such
     * as taps are still dispatched to them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = when (ev?.action) {
        MotionEvent.ACTION_MOVE -> true
        else -> false
    }

    // Swallow generic motion from touchscreen and mouse sources.
    override fun onGenericMotionEvent(ev: MotionEvent?): Boolean {
        val isTvNavigateMotionEvent = ev?.source == InputDevice.SOURCE_TOUCHSCREEN
        val isTvPointerMotionEvent = ev?.source == InputDevice.SOURCE_MOUSE
        return isTvNavigateMotionEvent || isTvPointerMotionEvent
    }

}
