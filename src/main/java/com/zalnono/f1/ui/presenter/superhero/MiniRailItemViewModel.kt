/*
 * Immutable per-card data, including its click action, read by MiniRailItemViewHolder.bind.
 */
package com.zalnono.f1.ui.presenter.superhero

data class MiniRailItemViewModel(
    val title: String,
    val isLive: Boolean,
    val isLocked: Boolean,
    val isAnyLocked: Boolean,
    val pictureId: String,
    val isHeroReducedSize: Boolean,
    val onClick: () -> Unit,
)
