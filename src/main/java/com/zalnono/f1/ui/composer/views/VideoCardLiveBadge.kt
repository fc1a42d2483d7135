/*
 * A live badge view that inflates its own layout into itself and exposes the label as a text
 * property. It keeps the icon's live animation running by applying it at construction and again
 * after layout passes.
 */
package com.zalnono.f1.ui.composer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnono.f1.databinding.VideoCardLiveBadgeBinding
import com.zalnono.f1.ui.composer.adapter.setLiveAnimated
import com.zalnono.f1.ui.proposition.onLayout

class VideoCardLiveBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {

    /**
     * There is no backing field, so reads and writes go straight to the inflated label.
     */
    var text: String
        get() = binding.liveText.text.toString()
        set(value) {
            binding.liveText.text = value
        }

    private val binding = VideoCardLiveBadgeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.liveIcon.setLiveAnimated()

        // Re-apply the live animation after every layout pass.
        onLayout { _, _ ->
            binding.liveIcon.setLiveAnimated()
        }
    }
}
