/*
 * Lists subtitle font colour choices, with the same constants as the background colours.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

enum class SubtitleFontColorOption { DEFAULT, WHITE, BLACK, RED, GREEN, BLUE, CYAN, YELLOW, MAGENTA }
