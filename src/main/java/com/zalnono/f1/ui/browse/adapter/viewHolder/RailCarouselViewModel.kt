/*
 * Immutable state for a rail carousel: its items and pictures, the selected index, a reduced-size
 * flag and a callback that takes an item index.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import com.zalnono.f1.ui.browse.adapter.viewHolder.RailCarouselItemViewModel

data class RailCarouselViewModel(
    val items: List<RailCarouselItemViewModel>,
    val pictures: List<String>,
    val selectedIndex: Int,
    val isReducedSize: Boolean,
    val onItemSelected: (Int) -> Unit
)
