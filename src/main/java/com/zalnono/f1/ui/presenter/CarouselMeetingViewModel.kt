/*
 * Holds what CarouselMeetingContentViewHolder binds; pictureId goes to the carousel base model.
 */
package com.zalnono.f1.ui.presenter

class CarouselMeetingViewModel(
    pictureId: String,
    val title: String,
    val roundNumber: String,
    val meetingPeriod: String,
    val country: String,
    val series: String,
    val isReducedSize: Boolean,
    val onClick: () -> Unit,
) : RailCarouselItemViewModel(pictureId)
