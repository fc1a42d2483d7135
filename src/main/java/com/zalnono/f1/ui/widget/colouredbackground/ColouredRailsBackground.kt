package com.zalnono.f1.ui.widget.colouredbackground

import android.graphics.Canvas
import android.view.View

/**
 * A view that paints a coloured background behind the rails: a draw behaviour says what is
 * painted, a position source says where it is as the rails move.
 */
interface ColouredRailsBackground {

    fun registerColouredBackgroundHostView(view: View)

    fun setDrawBehaviour(behaviour: DrawBehaviour?)

    fun attachPositionSource(positionSource: ColouredBackgroundPositionSource?)

    fun drawColouredBackground(canvas: Canvas)

    /**
     * Paints the background for the host's size, moved by the offset of the position source.
     */
    interface DrawBehaviour {
        fun draw(canvas: Canvas, width: Int, height: Int, offset: Float)
    }
}
