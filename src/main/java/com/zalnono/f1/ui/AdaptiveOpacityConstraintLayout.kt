package com.zalnono.f1.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** ConstraintLayout that fades to a set opacity while disabled and is fully opaque when enabled. */
open class AdaptiveOpacityConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var opacityWhenDisabled = 1f

    fun setOpacityWhenDisabled(opacity: Float) {
        opacityWhenDisabled = opacity
        alpha = if (isEnabled) 1f else opacity
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else opacityWhenDisabled
    }
}
