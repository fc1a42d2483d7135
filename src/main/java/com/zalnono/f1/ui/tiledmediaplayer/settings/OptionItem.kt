/*
 * Common contract for spinner options: each one supplies its display title.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

interface OptionItem {
    val title: CharSequence
}
