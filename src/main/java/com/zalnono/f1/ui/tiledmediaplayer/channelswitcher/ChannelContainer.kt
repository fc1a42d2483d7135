/*
 * Sizes itself to the total height of its children and passes focus on to a child item. Each
 * InteractableContentItem added through addView registers a callback, and the container remembers
 * the item that last reported gaining activation. When the container gains focus, it activates
 * that item, or else the first child. resetLastFocused clears the memory, so the next focus goes
 * to the first child.
 */
package com.zalnono.f1.ui.tiledmediaplayer.channelswitcher

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.zalnono.f1.ui.setFocusable
import timber.log.Timber

class ChannelContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Set by the callback registered in addView and cleared by resetLastFocused.
     */
    private var lastActiveView: InteractableContentItem? = null

    init {
        setFocusable()
        clipChildren = false
        clipToPadding = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the height from super.onMeasure and keeps its width. Example: children 50 and
        // 30 high, each with 4 top and 4 bottom margin, and padding 10 and 10, give 58 + 38 + 20 =
        // 116. Children without MarginLayoutParams add 0 margin.
        val height = children.sumOf {
            it.measuredHeight + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        }
        setMeasuredDimension(measuredWidth, height + paddingTop + paddingBottom)
    }

    /**
     * Only children added through this one-argument overload get the activation callback.
     */
    override fun addView(child: View) {
        super.addView(child)
        (child as? InteractableContentItem)?.onActivated { view, gainFocus ->
            if (gainFocus) lastActiveView = view as? InteractableContentItem
        }
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // On focus loss, or when no item is found, the null falls through the elvis to
        // super.onFocusChanged.
        Timber.d(
            "Focus changed, gainFocus: $gainFocus, direction: $direction, " +
                    "previouslyFocusedRect: $previouslyFocusedRect"
        )
        (if (gainFocus) getItemToActivate() else null)?.activate()
            ?: super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    fun resetLastFocused() {
        lastActiveView = null
    }

    /**
     * Falls back to the first child only if it is an InteractableContentItem, and gives null when
     * there are no children.
     */
    private fun getItemToActivate() = lastActiveView ?: children.firstOrNull() as? InteractableContentItem
}
