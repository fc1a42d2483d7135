/*
 * Makes a ConstraintLayout treat touches that nothing inside it handled as clicks on itself. It
 * fires performClick on both press and release and returns the original dispatch result unchanged.
 */
package com.zalnono.f1.ui.tiledmediaplayer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TappableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Starts unclickable so the layout's own touch handling does not mark events as handled.
     */
    init {
        isClickable = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val eventHandled = super.dispatchTouchEvent(ev)
        if(!eventHandled){
            when(ev?.actionMasked){
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP ->
                    performClick()
            }
        }
        return eventHandled
    }
}
