/*
 * Single callback through which menu code sends the user to a navigation destination.
 */
package com.zalnono.f1.ui.menu

internal interface MenuUserNavigator {
    fun navigateUserTo(destination: NavigationDestination)
}
