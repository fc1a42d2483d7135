/*
 * Every value but NONE makes navigateUserTo open a screen.
 */
package com.zalnono.f1.ui.menu

/**
 * Where the user menu sends the user next; NONE when it should stay where it is.
 */
enum class NavigationDestination {
    NONE,
    LOGIN,
    SUBSCRIBE,
    UPGRADE,
    SETTINGS,
    APPLE_SYNDICATION,
}
