package com.zalnono.f1.ui.presenter

/**
 * ViewModel for Carousel Item Launcher Content
 *
 */
class CarouselLauncherViewModel(
    pictureId: String,
    val title: String,
    val isReducedSize: Boolean,
    val onClick: () -> Unit,
) : RailCarouselItemViewModel(pictureId)
