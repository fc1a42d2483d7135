/*
 * A ConstraintLayout for one log row whose touch handling can be redirected. When isTouchEnabled
 * is true it handles touches itself; otherwise each event goes to touchEventHandler and that
 * view's result is returned, with default handling only when no handler is set.
 */
package com.zalnono.f1.ui.widget.overlaylog.recyler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class OverlayLogItemContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    var isTouchEnabled: Boolean = false
    var touchEventHandler: View? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTouchEnabled) {
            return super.onTouchEvent(event)
        }

        return if (touchEventHandler != null) {
            touchEventHandler!!.onTouchEvent(event)
        } else {
            super.onTouchEvent(event)
        }
    }
}
