/*
 * Binds a carousel launcher card: the view model's title, and a red action button labelled with
 * the dictionary text for hero_see_more_cta whose taps call the view model's onActionClick. It
 * then sets the card height for tablet or phone. It aligns the anchors and button to the column
 * grid using the single-item and reduce-size flags and whether resources report tablet landscape.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.mobile.databinding.ViewRailCarouselLauncherItemBinding
import com.zalnono.f1.ui.widget.ActionButton
import com.zalnono.f1.ui.widget.ColumnLayout

class CarouselLauncherItemViewHolder(
    private val binding: ViewRailCarouselLauncherItemBinding,
    private val columnLayout: ColumnLayout?,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo
) : RailCarouselItemViewHolder<CarouselLauncherItemViewModel>() {

    override fun bind(viewModel: CarouselLauncherItemViewModel) {
        with(binding) {
            title.setEllipsizedText(viewModel.title, true)
            actionButton.onClick { viewModel.onActionClick.invoke() }
            actionButton.text = dictionary.getText("hero_see_more_cta")
            actionButton.type = ActionButton.Type.RED

            val isTablet = deviceInfo.isTablet()
            bounds.setRailCarouselHeight(isTablet)
            // toAlignment bundles both anchors, the button and its container; columnLayout may be
            // null and is passed as-is to alignToGridWith.
            val alignment = toAlignment()
            alignment.alignToGridWith(
                columnLayout,
                isTablet,
                root.resources.isTabletLandscape(),
                viewModel.isSingleItem,
                viewModel.isReduceSize
            )
        }
    }

    private fun ViewRailCarouselLauncherItemBinding.toAlignment() = RailCarouselItemAlignment(
        anchorStart,
        anchorEnd,
        actionButton,
        actionButtonContainer,
    )
}
