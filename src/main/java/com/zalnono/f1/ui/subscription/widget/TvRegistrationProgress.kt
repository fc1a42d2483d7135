/*
 * Shows a registration step indicator: a title, plus a marker on a track drawn from start, middle,
 * end and line views. setProgress slides the marker to one of three steps by changing its
 * constraint bias. setProgressVisible shows or hides the marker and the track together and caches
 * the flag.
 */
package com.zalnono.f1.ui.subscription.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.zalnono.f1.tv.databinding.ViewRegistrationProgressBinding
import com.zalnono.f1.ui.setVisibleOrGone

class TvRegistrationProgress(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = ViewRegistrationProgressBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The cache starts from the inflated layout, and only setProgressVisible keeps it in sync with
     * the views.
     */
    private var isProgressVisible = binding.progress.isVisible

    var typeface: Typeface
        get() = binding.title.typeface
        set(value) {
            binding.title.typeface = value
        }

    var title: CharSequence
        get() = binding.title.text
        set(value) {
            binding.title.text = value
        }

    fun isProgressVisible() = isProgressVisible

    fun setProgressVisible(value: Boolean) {
        isProgressVisible = value

        binding.progress.setVisibleOrGone(value)
        binding.start.setVisibleOrGone(value)
        binding.end.setVisibleOrGone(value)
        binding.middle.setVisibleOrGone(value)
        binding.line.setVisibleOrGone(value)
    }

    enum class Progress {
        PROPOSITION, REGISTRATION, REVIEW_YOUR_ORDER
    }

    fun setProgress(progress: Progress) {
        // Bias 0.0 places the marker at the start, 0.5 in the middle and 1.0 at the end, so
        // REGISTRATION centres it. The cast throws if the marker's layout params are not
        // ConstraintLayout params.
        with (binding.progress.layoutParams as ConstraintLayout.LayoutParams) {
            when (progress) {
                Progress.PROPOSITION -> horizontalBias = 0.0f
                Progress.REGISTRATION -> horizontalBias = 0.5f
                Progress.REVIEW_YOUR_ORDER -> horizontalBias = 1.0f
            }

            // Assigning the params back requests a layout, so the new bias takes effect.
            binding.progress.layoutParams = this
        }
    }
}
