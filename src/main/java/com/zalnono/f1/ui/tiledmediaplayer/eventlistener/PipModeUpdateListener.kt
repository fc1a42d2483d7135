/*
 * A fun interface, so callers can pass a lambda taking isInPipMode.
 */
package com.zalnono.f1.ui.tiledmediaplayer.eventlistener

fun interface PipModeUpdateListener {
    fun onPipModeChanged(isInPipMode: Boolean)
}
