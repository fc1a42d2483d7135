/*
 * Holds the text, series, layout flags and click handler that CarouselMeetingItemViewHolder binds
 * onto one meeting card.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

data class CarouselMeetingItemViewModel(
    val title: String,
    val countryName: String,
    val pictureId: String,
    val series: String,
    val roundNumber: String,
    val roundDate: String,
    val isSingleItem: Boolean,
    val isReducedSize: Boolean,
    val onActionClick: () -> Unit
) : RailCarouselItemViewModel()
