/*
 * With only Back, a when over this type needs one branch.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

/**
 * Rows that lead every subtitle submenu.
 */
enum class CommonType {
    Back,
}
