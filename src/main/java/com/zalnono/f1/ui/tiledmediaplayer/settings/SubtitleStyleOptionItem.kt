/*
 * Selectable subtitle style row: its style setting, label and an index.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

data class SubtitleStyleOptionItem(
    val type: SubtitleStyleType,
    override val title: CharSequence,
    val index: Int
) : OptionItem
