/*
 * Ties the text view's alpha to its enabled state; every setEnabled call sets alpha to 1 or to the
 * fixed disabled opacity.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** TextView that fades to half opacity while disabled and is fully opaque when enabled. */
open class AdaptiveOpacityTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Runs on each call, so an alpha set elsewhere is replaced whenever the enabled state is
        // set.
        alpha = if (enabled) 1f else OPACITY_WHEN_DISABLED
    }

    private companion object {
        const val OPACITY_WHEN_DISABLED = 0.5f
    }
}
