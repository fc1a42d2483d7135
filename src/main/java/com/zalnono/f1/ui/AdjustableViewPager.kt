/*
 * A ViewPager that can fit its height to its tallest child, ignore all touches, and pass a copy of
 * each touch to the views set by redispatchTouchTo, after its own handling.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class AdjustableViewPager: ViewPager {
    private val touchEventConsumers = mutableListOf<View>()
    var touchEventsBlocked = false

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    // Sizes the pager to the height of its tallest child
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var hSpec = heightMeasureSpec
        if (adjustingEnabled && !isInEditMode) {
            var h = 0
            val nChild = childCount
            for (i in 0 until nChild) {
                val child = getChildAt(i)
                // An UNSPECIFIED height lets each child report its natural height instead of a
                // limited one.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                val hThis = child.measuredHeight
                if (hThis > h) h = hThis
            }
            // With no children h stays 0, so the pager gets an exact height of zero.
            hSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, hSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true takes the event, so the pager does not scroll and no consumer gets a
        // copy.
        if (touchEventsBlocked) return true

        val triggered = super.onTouchEvent(event)

        for (consumer in touchEventConsumers) {
            // Each consumer gets its own copy made by obtain.
            consumer.dispatchTouchEvent(MotionEvent.obtain(event))
        }

        return triggered
    }

    fun redispatchTouchTo(vararg consumers: View) {
        // Clearing first makes each call replace the list.
        touchEventConsumers.clear()
        touchEventConsumers.addAll(consumers)
    }

    var adjustingEnabled = true
}
