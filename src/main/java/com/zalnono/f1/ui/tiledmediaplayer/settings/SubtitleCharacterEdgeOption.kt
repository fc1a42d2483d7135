/*
 * Lists subtitle character edge styles, with DEFAULT as the first constant.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

enum class SubtitleCharacterEdgeOption { DEFAULT, RAISED, DEPRESSED, UNIFORM, DROP_SHADOWED }
