/*
 * Declares a single no-argument callback, onNavigate, that returns nothing.
 */
package com.zalnono.f1.ui.composer

interface NavigationCallback {
    fun onNavigate()
}
