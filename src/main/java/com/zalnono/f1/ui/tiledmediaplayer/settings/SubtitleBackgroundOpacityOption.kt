/*
 * Lists subtitle background opacity choices: DEFAULT, then five opacity levels.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

enum class SubtitleBackgroundOpacityOption { DEFAULT, OPACITY_100, OPACITY_75, OPACITY_50, OPACITY_25, OPACITY_0 }
