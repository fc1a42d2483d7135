/*
 * One mini rail tile's data, with title and lock flags and a click callback.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

data class MiniRailItemViewModel(
    val pictureId: String,
    val title: String,
    val isAnyTitlePresent: Boolean,
    val isLocked: Boolean,
    val isAnyItemLocked: Boolean,
    val isLive: Boolean,
    val onClick: () -> Unit
)
