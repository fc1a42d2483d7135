/*
 * Vertical extent of the tray as top and bottom y values, used to test whether a touch falls
 * inside it.
 */
package com.zalnono.f1.ui.player

internal data class TrayBounds(val top: Float, val bottom: Float)
