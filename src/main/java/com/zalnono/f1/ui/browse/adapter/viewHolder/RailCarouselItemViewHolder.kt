/*
 * Sealed base for carousel item holders, each binding only its own RailCarouselItemViewModel
 * subtype.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

sealed class RailCarouselItemViewHolder<ViewModel : RailCarouselItemViewModel> {

    abstract fun bind(viewModel: ViewModel)

}
