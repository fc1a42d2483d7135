package com.zalnono.f1.ui.widget.colouredbackground

import android.graphics.Canvas
import android.view.View

/**
 * Delegate the host views use: it keeps the behaviour and the position source and redraws the
 * host whenever the source moves. With no behaviour nothing is drawn.
 */
class ColouredRailsBackgroundImpl : ColouredRailsBackground {

    private var hostView: View? = null
    private var behaviour: ColouredRailsBackground.DrawBehaviour? = null
    private var positionSource: ColouredBackgroundPositionSource? = null

    override fun registerColouredBackgroundHostView(view: View) {
        hostView = view
        // Views that are not ViewGroups with a background skip onDraw unless told otherwise.
        view.setWillNotDraw(false)
    }

    override fun setDrawBehaviour(behaviour: ColouredRailsBackground.DrawBehaviour?) {
        this.behaviour = behaviour
        hostView?.invalidate()
    }

    override fun attachPositionSource(positionSource: ColouredBackgroundPositionSource?) {
        this.positionSource?.setOnPositionChangedListener(null)
        this.positionSource = positionSource
        positionSource?.setOnPositionChangedListener { hostView?.invalidate() }
        hostView?.invalidate()
    }

    override fun drawColouredBackground(canvas: Canvas) {
        val view = hostView ?: return
        behaviour?.draw(canvas, view.width, view.height, positionSource?.offset ?: 0f)
    }
}
