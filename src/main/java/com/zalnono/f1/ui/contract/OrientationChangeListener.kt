/*
 * Receives an integer orientation value when a new orientation arrives.
 */
package com.zalnono.f1.ui.contract

interface OrientationChangeListener {
    fun onNewOrientation(orientation: Int)
}
