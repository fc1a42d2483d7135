/*
 * Shows a live badge that inflates its own layout into itself and starts the live-icon animation
 * as soon as it is created. It exposes the label as a plain text property.
 */
package com.zalnono.f1.ui.browse.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.zalnono.f1.mobile.databinding.VideoCardLiveBadgeBinding
import com.zalnono.f1.ui.proposition.onLayout
import com.zalnono.f1.ui.widget.setLiveAnimated

class VideoCardLiveBadge @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * attachToParent is true, so the inflated children become direct content of this layout.
     */
    private val binding = VideoCardLiveBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.liveIcon.setLiveAnimated()

        // re-applies the live animation after each layout
        onLayout { _, _ -> binding.liveIcon.setLiveAnimated() }
    }

    /**
     * Reads and writes the label directly, and the view keeps no separate copy of the text.
     */
    var text: String
        get() = binding.liveText.text.toString()
        set(value) { binding.liveText.text = value }
}
