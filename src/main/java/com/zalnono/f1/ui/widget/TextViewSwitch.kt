/*
 * A two-label toggle: a thumb image sits under the selected label, which gets white text while the
 * other label gets black. Tapping a label sets isChecked, and the setter, only on a real change,
 * queues an animated updateSelection through onLayout. setInitialSelection stores the state
 * directly and queues an unanimated update. updateSelection reads each label's x to place the
 * thumb, picks the colour pair, then reports the state to listener.
 */
package com.zalnono.f1.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.zalnono.f1.R
import com.zalnono.f1.mobile.databinding.TextViewSwitchBinding
import com.zalnono.f1.ui.onLayout
import com.zalnono.f1.utils.setOnClickListenerDebounced

class TextViewSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Control points (0,0) and (0.58,1) give a curve that starts fast and slows into the end
         * value; the thumb and both colour animations share it.
         */
        private val EASE_OUT_INTERPOLATOR = PathInterpolator(0f, 0f, 0.58f, 1f)
        private const val ANIMATION_DURATION: Long = 300
    }

    private val whiteColor = ContextCompat.getColor(context, R.color.f1_white_plain_color)
    private val blackColor = ContextCompat.getColor(context, R.color.f1_black_color)
    private val selector: ImageView
    private val selectionFirst: AppCompatTextView
    private val selectionSecond: AppCompatTextView

    init {
        val binding = TextViewSwitchBinding.inflate(LayoutInflater.from(context), this, true)
        selector = binding.thumb
        selectionFirst = binding.selectionFirst
        selectionSecond = binding.selectionSecond
        // These starting colours match the unchecked state, where the first label sits on the
        // thumb.
        selectionFirst.setTextColor(whiteColor)
        selectionSecond.setTextColor(blackColor)

        // The first label always means unchecked and the second means checked, so tapping the
        // label that is already selected changes nothing.
        selectionFirst.setOnClickListenerDebounced {
            isChecked = false
        }
        selectionSecond.setOnClickListenerDebounced {
            isChecked = true
        }
    }

    /**
     * Backing field, so setInitialSelection can change the state without the setter's change check
     * and animation.
     */
    private var _isChecked = false

    // isChecked is true when the second label is selected
    var isChecked: Boolean
        get() = _isChecked
        set(value) {
            // Equal values skip the whole block, so no update is queued and listener is not
            // called.
            if (_isChecked != value) {
                _isChecked = value
                onLayout { _, _ ->
                    updateSelection(true)
                }
            }
        }

    fun setInitialSelection(isChecked: Boolean) {
        // Unlike the setter, this writes even when the value is unchanged, and the queued
        // updateSelection still calls listener.
        _isChecked = isChecked
        onLayout { _, _ ->
            updateSelection()
        }
    }

    var labelFirst: CharSequence
        get() = selectionFirst.text
        set(value) { selectionFirst.text = value }

    var labelSecond: CharSequence
        get() = selectionSecond.text
        set(value) { selectionSecond.text = value }

    var listener: ((isChecked: Boolean) -> Unit)? = null

    private fun updateSelection(isAnimated: Boolean = false) {
        // Example: when checked, the first label turns black, the second turns white, and the
        // thumb targets selectionSecond.x.
        val (toColorFirst, toColorSecond, selectedViewPositionX) = if (isChecked) {
            Triple(blackColor, whiteColor, selectionSecond.x)
        } else {
            Triple(whiteColor, blackColor, selectionFirst.x)
        }
        if (isAnimated) {
            selectionFirst.animateTextColorTo(toColorFirst)
            selectionSecond.animateTextColorTo(toColorSecond)
            selector.animateTo(selectedViewPositionX)
        } else {
            selectionFirst.setTextColor(toColorFirst)
            selectionSecond.setTextColor(toColorSecond)
            selector.x = selectedViewPositionX
        }
        // Runs on both the animated and the plain path, so listener hears initial selections as
        // well as taps.
        listener?.invoke(isChecked)
    }

    private fun View.animateTo(toX: Float) {
        // A target equal to the current x is skipped, since there is nothing to animate; the plain
        // path in updateSelection still sets it directly.
        if (toX == x) return
        val originalX = x
        val animator = ValueAnimator.ofFloat(originalX, toX).apply {
            addUpdateListener { animation ->
                x = animation.animatedValue as Float
            }
            interpolator = EASE_OUT_INTERPOLATOR
            duration = ANIMATION_DURATION
        }
        animator.start()
    }

    private fun AppCompatTextView.animateTextColorTo(endColor: Int) {
        // Blends from the colour shown now, so at fraction 0.5 a black-to-white change gives a
        // grey halfway between the two.
        val startColor = currentTextColor
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                val intermediateColor = ColorUtils.blendARGB(startColor, endColor, fraction)
                setTextColor(intermediateColor)
            }
            interpolator = EASE_OUT_INTERPOLATOR
            duration = ANIMATION_DURATION
        }.start()
    }
}
