/*
 * Wraps a rail in a FrameLayout so that moving focus up leaves for the single view in
 * outUpFocusView, never a child. Other directions search the children as usual.
 */
package com.zalnono.f1.ui.video_page

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.zalnono.f1.ui.setFocused

class UpNextRailContainer@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Set by the owner. While it is null, neither focus path below can move up out of the rail.
     */
    var outUpFocusView : View? = null


    init {
        // Children take focus first; the container itself takes it only when no child can.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    // Moving focus up leaves the rail and goes only to outUpFocusView.
    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        if (direction == View.FOCUS_UP) {
            // The list is shared with views searched earlier, so clearing it leaves outUpFocusView
            // as the only up target.
            views?.clear()
            outUpFocusView?.let {
                views?.add(it)
            }
            return
        }
        super.addFocusables(views, direction, focusableMode)
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (direction == View.FOCUS_UP) {
            outUpFocusView?.let {
                // Passes focus straight to outUpFocusView and returns whatever setFocused reports.
                return it.setFocused()
            } ?:
            return false
        }

        return super.requestFocus(direction, previouslyFocusedRect)
    }
}
