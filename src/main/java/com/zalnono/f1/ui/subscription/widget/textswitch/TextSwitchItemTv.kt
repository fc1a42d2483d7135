/*
 * Builds a focusable text item from two stacked copies of one label: a visible white copy and a
 * black copy hidden by zero alpha. A switch can cross-fade between them by changing their alpha.
 * Setting text updates both copies, so they always show the same string.
 */
package com.zalnono.f1.ui.subscription.widget.textswitch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalnono.f1.tv.R
import com.zalnono.f1.tv.databinding.ViewTextSwitchItemBinding

internal class TextSwitchItemTv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    private val textWidth = resources.getDimensionPixelSize(R.dimen.text_switch_item_width)
    private val textHeight = resources.getDimensionPixelSize(R.dimen.text_switch_item_height)
    /**
     * A generated id keeps the two copies, inflated from one layout, from sharing an id.
     */
    val selected: TextView = ViewTextSwitchItemBinding.inflate(LayoutInflater.from(context)).root.also {
        it.id = View.generateViewId()
        it.setTextColor(ContextCompat.getColor(context, R.color.f1_black_color))
        it.alpha = 0f
    }

    val default: TextView = ViewTextSwitchItemBinding.inflate(LayoutInflater.from(context)).root.also {
        it.id = View.generateViewId()
        it.setTextColor(ContextCompat.getColor(context, R.color.f1_white_plain_color))
        it.alpha = 1f
    }

    var text = ""
        set(value) {
            field = value
            selected.text = value
            default.text = value
        }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        // The default copy is added first, so the selected copy draws on top of it at the same
        // fixed size.
        addView(default, textWidth, textHeight)
        addView(selected, textWidth, textHeight)
    }
}
