/*
 * Carries a launcher card's title, picture ID, layout flags and action callback.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

data class CarouselLauncherItemViewModel(
    val title: String,
    val pictureId: String,
    val isSingleItem: Boolean,
    val isReduceSize: Boolean,
    val onActionClick: () -> Unit,
) : RailCarouselItemViewModel()
