package com.zalnono.f1.ui.presenter

/**
 * ViewModel for Carousel Item Videos
 *
 */
class CarouselVideoViewModel(
    pictureId: String,
    val title: String,
    val subtitle: String,
    val summary: String,
    val series: String,
    val isLive: Boolean,
    val isLocked: Boolean,
    val isShowItem: Boolean,
    val isReducedSize: Boolean,
    val onClick: () -> Unit,
) : RailCarouselItemViewModel(pictureId)
