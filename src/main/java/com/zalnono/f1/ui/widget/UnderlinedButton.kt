package com.zalnono.f1.ui.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnono.f1.databinding.ViewUnderlinedButtonBinding
import com.zalnono.f1.utils.setOnClickListenerDebounced

/**
 * A text-only button whose label is drawn underlined.
 */
class UnderlinedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = ViewUnderlinedButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.buttonLabel.paintFlags = binding.buttonLabel.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    var text: String
        get() = binding.buttonLabel.text.toString()
        set(value) {
            binding.buttonLabel.text = value
        }

    fun onClick(callback: () -> Unit) {
        binding.button.setOnClickListenerDebounced { callback() }
    }
}
