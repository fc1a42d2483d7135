/*
 * Diagnostics row with a description and a check-mark image. The description can come from
 * android:text in XML or from the description property. isChecked only changes the image. Clicks
 * go to the callback given to setOnCheckBoxClick, which has to set isChecked itself.
 */
package com.zalnono.f1.ui.diagnostics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zalnono.f1.R
import com.zalnono.f1.databinding.ViewDiagnosticsFeatureToggleBinding

class DiagnosticsFeatureToggleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding =
        ViewDiagnosticsFeatureToggleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Reads only android:text. If it is absent, the layout's own text stays; the attribute
        // array is recycled after use.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            getText(0)?.let { binding.description.text = it }
            recycle()
        }
    }

    var description: CharSequence
        get() = binding.description.text
        set(value) {
            binding.description.text = value
        }

    var isChecked: Boolean = false
        set(value) {
            field = value
            // Resource 0 clears the image, so an unchecked row shows no mark.
            binding.checkbox.setImageResource(if (value) R.drawable.ic_check_f1_green else 0)
        }

    fun setOnCheckBoxClick(onClick: () -> Unit) {
        // The row and the check box call the same callback, so a tap on either counts.
        setOnClickListener { onClick() }
        binding.checkbox.setOnClickListener { onClick() }
    }
}
