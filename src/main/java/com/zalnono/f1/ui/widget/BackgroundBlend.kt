package com.zalnono.f1.ui.widget

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View

/**
 * Lets a view paint its own background drawable through a blend mode over whatever it has already
 * drawn, instead of as a plain background.
 */
interface BackgroundBlend {
    /**
     * Call this function within the constructor of any [View] where you wish to add background blend functionality.
     *
     * @param view A reference to the view.
     * @param attrs Custom extra attributes provided via XML.
     */
    fun registerBackgroundBlendView(view: View, attrs: AttributeSet?)

    /**
     * Function that handles the blend. Do not call this manually, but do make sure you pass this
     * to the relevant [BackgroundBlend] function as part of the [View.onDraw] override.
     */
    fun drawBackgroundBlend(canvas: Canvas?)

    companion object {
        // SRC_IN keeps the background only where content was already drawn, so the drawable shows
        // through the view's shapes.
        val DEFAULT_BLEND_MODE = PorterDuff.Mode.SRC_IN
    }
}
