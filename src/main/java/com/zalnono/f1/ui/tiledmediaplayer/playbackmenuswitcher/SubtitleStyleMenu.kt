/*
 * Holds one subtitle style menu row: its labels, icon, selected value and enum subtype.
 */
package com.zalnono.f1.ui.tiledmediaplayer.playbackmenuswitcher

data class SubtitleStyleMenu(
    var header: String = "",
    val menuType: MenuType,
    val title: String,
    var selectedOption: String = "",
    var icon: Int = 0,
    var headerIconRes: Int? = null,
    val subType: Enum<*>
)
