/*
 * Immutable data a carousel meeting card binds from, including its click callback.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

data class CarouselMeetingItemViewModel(
    val title: String,
    val countryName: String,
    val pictureId: String,
    val series: String,
    val roundNumber: String,
    val roundDate: String,
    val isSingleItem: Boolean,
    val onActionClick: () -> Unit
) : RailCarouselItemViewModel()
