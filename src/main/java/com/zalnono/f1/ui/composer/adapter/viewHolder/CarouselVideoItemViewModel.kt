/*
 * Carries the display data for one carousel video item, plus a callback to run when its action is
 * clicked.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

data class CarouselVideoItemViewModel(
    val title: String,
    val summary: String,
    val pictureId: String,
    val isLive: Boolean,
    val series: String,
    val subtitle: String,
    val isSingleItem: Boolean,
    val isLocked: Boolean,
    val isShowItem: Boolean,
    val onActionClick: () -> Unit
) : RailCarouselItemViewModel()
