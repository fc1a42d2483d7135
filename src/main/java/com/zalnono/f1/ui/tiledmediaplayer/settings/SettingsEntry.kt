/*
 * One settings row; its selectedIndex is mutable and is updated in place when an option is picked.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

data class SettingsEntry(
    val title: CharSequence,
    val isCustomizable: Boolean = false,
    var selectedIndex: Int,
    val options: List<OptionItem>
)
