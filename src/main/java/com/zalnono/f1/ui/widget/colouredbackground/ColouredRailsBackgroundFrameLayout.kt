/*
 * FrameLayout that hands its background drawing to its own ColouredRailsBackgroundImpl delegate:
 * it registers itself as the host view once, then passes every onDraw canvas to
 * drawColouredBackground.
 */
package com.zalnono.f1.ui.widget.colouredbackground

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

class ColouredRailsBackgroundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    ColouredRailsBackground by ColouredRailsBackgroundImpl() {

    init {
        // Runs during construction, so registration is done before any onDraw call reaches the
        // delegate.
        registerColouredBackgroundHostView(this)
    }

    override fun onDraw(canvas: Canvas) {
        drawColouredBackground(canvas)
    }
}
