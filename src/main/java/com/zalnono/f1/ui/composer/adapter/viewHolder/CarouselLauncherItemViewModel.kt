/*
 * Holds the launcher item's data; onActionClick runs when its action button is tapped.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

data class CarouselLauncherItemViewModel(
    val title: String,
    val pictureId: String,
    val isSingleItem: Boolean,
    val onActionClick: () -> Unit
) : RailCarouselItemViewModel()
