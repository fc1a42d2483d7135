package com.zalnono.f1.ui.tiledmediaplayer.settings

/**
 * Lists subtitle background colour choices in a fixed order, DEFAULT first.
 */
enum class SubtitleBackgroundColorOption {
    DEFAULT, WHITE, BLACK, RED, GREEN, BLUE, CYAN, YELLOW, MAGENTA
}
