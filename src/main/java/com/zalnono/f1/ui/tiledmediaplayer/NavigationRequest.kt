/*
 * Enumerates navigation requests, either NONE or REQUEST_USER_SETTINGS; no other values exist.
 */
package com.zalnono.f1.ui.tiledmediaplayer

enum class NavigationRequest {
    NONE,
    REQUEST_USER_SETTINGS
}
