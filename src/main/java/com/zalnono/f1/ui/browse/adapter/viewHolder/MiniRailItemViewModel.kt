/*
 * Carries the display state of one mini rail item. The isAny flags tell the holder whether the
 * title and lock rows collapse entirely.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

data class MiniRailItemViewModel(
        val index: Int,
        val pictureId: String,
        val title: String,
        val isAnyTitlePresent: Boolean,
        val isLocked: Boolean,
        val isAnyItemLocked: Boolean,
        val isLive: Boolean,
        val onClick: () -> Unit
)
