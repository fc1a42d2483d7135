/*
 * RecyclerView that delegates ColouredRailsBackground to a ColouredRailsBackgroundImpl created per
 * instance, registering itself as the host view during construction and passing each onDraw canvas
 * to drawColouredBackground.
 */
package com.zalnono.f1.ui.widget.colouredbackground

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class ColouredRailsBackgroundRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs),
    ColouredRailsBackground by ColouredRailsBackgroundImpl() {

    init {
        registerColouredBackgroundHostView(this)
    }

    override fun onDraw(canvas: Canvas) {
        drawColouredBackground(canvas)
    }
}
