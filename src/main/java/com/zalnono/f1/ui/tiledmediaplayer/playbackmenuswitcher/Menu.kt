/*
 * One constant, Main; its name is the only value it carries.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

/**
 * The subType of the subtitle main menu rows.
 */
enum class Menu {
    Main,
}
