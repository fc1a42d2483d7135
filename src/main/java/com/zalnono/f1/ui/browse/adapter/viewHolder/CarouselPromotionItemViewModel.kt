/*
 * Holds the title, summary, picture id and action callback for one carousel promotion item.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

data class CarouselPromotionItemViewModel(
    val title: String,
    val summary: String,
    val pictureId: String,
    val onActionClick: () -> Unit
) : RailCarouselItemViewModel()
