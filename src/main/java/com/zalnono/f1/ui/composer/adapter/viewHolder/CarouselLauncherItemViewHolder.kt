/*
 * Binds a CarouselLauncherItemViewModel to a carousel item view. The title is set, and the red
 * action button gets its label from the dictionary and calls onActionClick when tapped. The item's
 * height depends on whether the device is a tablet. Its anchors and button are then aligned to the
 * column grid, using the tablet, landscape and single-item flags.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.databinding.ViewRailCarouselLauncherItemBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.ui.composer.views.ActionButton
import com.zalnono.f1.ui.composer.views.ColumnLayout

class CarouselLauncherItemViewHolder(
    private val binding: ViewRailCarouselLauncherItemBinding,
    private val columnLayout: ColumnLayout?,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo
) : RailCarouselItemViewHolder<CarouselLauncherItemViewModel>() {

    override fun bind(viewModel: CarouselLauncherItemViewModel) {
        with(binding) {
            title.setEllipsizedText(viewModel.title, true)
            actionButton.onClick { viewModel.onActionClick() }
            actionButton.text = dictionary.getText("hero_see_more_cta")
            actionButton.type = ActionButton.Type.RED

            val isTablet = deviceInfo.isTablet()
            bounds.setRailCarouselHeight(isTablet)
            // columnLayout may be null, and it is passed through to alignToGridWith as it is.
            binding.toAlignment()
                .alignToGridWith(
                    columnLayout,
                    isTablet,
                    root.resources.isTabletLandscape(),
                    viewModel.isSingleItem)
        }
    }

    /**
     * Gathers the two anchors, the button and its container into the type that alignToGridWith
     * works on.
     */
    private fun ViewRailCarouselLauncherItemBinding.toAlignment() =
        RailCarouselItemAlignment(anchorStart, anchorEnd, actionButton, actionButtonContainer)
}
