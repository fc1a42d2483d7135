package com.zalnono.f1.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A [ConstraintLayout] sub-class which adds dynamic background blend functionality. This is created using the
 * default blend mode of [PorterDuff.Mode.SRC_IN].
 */
class BackgroundBlendConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    BackgroundBlend by BackgroundBlendImpl() {

    /**
     * Registration must run in the constructor so the layout listener is attached before the first
     * layout pass.
     */
    init {
        registerBackgroundBlendView(view = this, attrs = attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The blend draws after super, in onDraw, so it blends the layout's background with what
        // lies behind it; the children draw over it afterwards.
        drawBackgroundBlend(canvas)
    }
}
