package com.zalnono.f1.ui.widget.colouredbackground

/**
 * Tells a coloured background how far the rails have moved (scroll or slide), in pixels, and
 * when that changes.
 */
interface ColouredBackgroundPositionSource {

    val offset: Float

    fun setOnPositionChangedListener(listener: (() -> Unit)?)
}
