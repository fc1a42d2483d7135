/*
 * Holds the display data for one video card in a rail carousel, along with a callback that the
 * card runs when its action is clicked.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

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
    val isReducedSize: Boolean,
    val onActionClick: () -> Unit
) : RailCarouselItemViewModel()
