package com.zalnono.f1.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * A [View] sub-class which adds dynamic background blend functionality. This is created using the
 * default blend mode of [PorterDuff.Mode.SRC_IN].
 */
class BackgroundBlendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs),
    BackgroundBlend by BackgroundBlendImpl() {

    /**
     * Registering here hands the view and XML attributes to the delegate before any layout
     * happens.
     */
    init {
        registerBackgroundBlendView(view = this, attrs = attrs)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The blend paints last, over anything the base class drew.
        drawBackgroundBlend(canvas)
    }
}
