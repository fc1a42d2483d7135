/*
 * Ties the layout's alpha to its enabled state, using two adjustable opacities. Each setter
 * applies its value at once only when that value is the one the current state shows. setEnabled
 * reapplies the matching opacity on every change.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** ConstraintLayout that fades to a set opacity while disabled and shows its normal opacity (fully opaque unless set) when enabled. */
open class AdaptiveOpacityConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Both start at 1f, so until setOpacityWhenDisabled is called, a disabled layout looks the
     * same as an enabled one.
     */
    private var opacityWhenDisabled = 1f
    private var opacityNormal = 1f

    fun setOpacityNormal(opacity: Float) {
        opacityNormal = opacity
        alpha = if (isEnabled) opacity else opacityWhenDisabled
    }

    fun setOpacityWhenDisabled(opacity: Float) {
        opacityWhenDisabled = opacity
        // While the layout is enabled, the new disabled opacity is only stored, and it shows at
        // the next setEnabled(false).
        alpha = if (isEnabled) opacityNormal else opacity
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Overwrites any alpha set directly on the view, each time the enabled state is set.
        alpha = if (enabled) opacityNormal else opacityWhenDisabled
    }
}
