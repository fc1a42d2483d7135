/*
 * Binds one video card in the rail carousel from a CarouselVideoItemViewModel. The live, show and
 * locked flags together choose the button label, colour and icon, as well as the live badge. The
 * card then gets the same height and grid alignment as other carousel items.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.databinding.ViewRailCarouselVideoItemBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.ui.composer.views.ActionButton
import com.zalnono.f1.ui.composer.views.ColumnLayout
import com.zalnono.f1.ui.composer.views.setSeriesBackgroundColorBy
import com.zalnono.f1.utils.toVisibleOrGone

class CarouselVideoItemViewHolder(
    private val binding: ViewRailCarouselVideoItemBinding,
    private val columnLayout: ColumnLayout?,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo
) : RailCarouselItemViewHolder<CarouselVideoItemViewModel>() {

    override fun bind(viewModel: CarouselVideoItemViewModel) = with(binding) {
        title.setEllipsizedText(viewModel.title, singleLine = true)
        subtitle.setEllipsizedText(viewModel.subtitle, singleLine = true)
        summary.setEllipsizedText(viewModel.summary, singleLine = true)
        // The indicator is hidden when there is no subtitle, but its colour is still set from the
        // series.
        seriesIndicator.visibility = viewModel.subtitle.isNotBlank().toVisibleOrGone()
        seriesIndicator.setSeriesBackgroundColorBy(viewModel.series)

        actionButton.onClick { viewModel.onActionClick() }
        // Live takes precedence over show item, so a live show reads "watch live"; everything else
        // reads "watch now".
        actionButton.setText(dictionary.getText(
            when {
                viewModel.isLive -> "hero_watch_live_cta"
                viewModel.isShowItem -> "hero_see_more_cta"
                else -> "hero_watch_now_cta"
            }
        ))
        // Only live items get the blue button; show items and regular videos are both red.
        actionButton.setType(if (viewModel.isLive) ActionButton.Type.BLUE else ActionButton.Type.RED)
        // Lock outranks the other cases, so a locked live item shows the lock icon next to the
        // live label.
        actionButton.setIcon(
            when {
                viewModel.isLocked -> ActionButton.Icon.LOCK
                viewModel.isShowItem -> ActionButton.Icon.NONE
                else -> ActionButton.Icon.PLAY
            }
        )
        liveBadge.setText(dictionary.getText("carousel_data_live"))
        liveBadge.visibility = viewModel.isLive.toVisibleOrGone()

        val isTablet = deviceInfo.isTablet
        this.bounds.setRailCarouselHeight(isTablet)
        // Alignment uses the device's tablet flag for sizing but the resources for landscape,
        // which can change per configuration.
        toAlignment().alignToGridWith(
            columnLayout,
            isTablet,
            root.resources.isTabletLandscape(),
            viewModel.isSingleItem
        )
    }

    private fun ViewRailCarouselVideoItemBinding.toAlignment() = RailCarouselItemAlignment(
        anchorStart, anchorEnd, actionButton, actionButtonContainer
    )
}
