/*
 * A RecyclerView with the same touch switch as the row container: while isTouchEnabled is false,
 * events are passed to touchEventHandler if one is set, else to normal RecyclerView handling.
 */
package com.zalnono.f1.ui.widget.overlaylog.recyler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OverlayLogRecycler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    var isTouchEnabled: Boolean = false
    var touchEventHandler: View? = null

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (isTouchEnabled) {
            return super.onTouchEvent(e)
        }

        // The elvis only falls through when the handler is null, since onTouchEvent returns a
        // non-null Boolean.
        return touchEventHandler?.onTouchEvent(e) ?: return super.onTouchEvent(e)
    }
}
