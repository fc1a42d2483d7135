/*
 * Base for holders that render one kind of carousel item model.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

sealed class RailCarouselItemViewHolder<ViewModel : RailCarouselItemViewModel> {

    abstract fun bind(viewModel: ViewModel)

}
