/*
 * Single no-argument hook signalling that navigation has occurred.
 */
package com.zalnono.f1.ui.contract

interface NavigationCallback {
    fun onNavigate()
}
