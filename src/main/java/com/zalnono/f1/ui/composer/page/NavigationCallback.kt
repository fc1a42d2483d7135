/*
 * Single-method callback fired on navigation, usable as a lambda.
 */
package com.zalnono.f1.ui.composer.page

fun interface NavigationCallback {
    fun onNavigate()
}
