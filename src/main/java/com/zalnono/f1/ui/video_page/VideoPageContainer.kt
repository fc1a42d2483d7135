/*
 * Hosts the video page in a ConstraintLayout whose column behaviour is delegated to
 * ColumnLayoutImpl. It sends focus entering the page back to the child stored in lastFocused.
 */
package com.zalnono.f1.ui.video_page

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalnono.f1.ui.setFocused
import com.zalnono.f1.ui.widget.ColumnLayoutDelegate
import com.zalnono.f1.ui.widget.ColumnLayoutImpl

class VideoPageContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ColumnLayoutDelegate by ColumnLayoutImpl() {

    init {
        // Links the delegate to this view and its XML attributes while the view is built.
        registerHostView(this, context, attrs)
    }

    /**
     * Set by the owner. While it is null, focus requests fall back to normal ConstraintLayout
     * handling.
     */
    var lastFocused : View? = null


    // Restores focus to the last focused child when there is one.
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        lastFocused?.let {
            return it.setFocused()
        } ?: return super.requestFocus(direction, previouslyFocusedRect)
    }
}
