/*
 * Binds one CarouselVideoItemViewModel onto a video card of a rail carousel. The text fields are
 * filled first. Then the live, show and locked flags decide the button label, colour and icon, and
 * whether the live badge shows. Last, the card height and grid alignment are set as for meeting
 * cards.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.mobile.databinding.ViewRailCarouselVideoItemBinding
import com.zalnono.f1.ui.widget.ActionButton
import com.zalnono.f1.ui.widget.ColumnLayout
import com.zalnono.f1.ui.widget.setSeriesBackgroundColorBy
import com.zalnono.f1.utils.toVisibleOrGone

class CarouselVideoItemViewHolder(
    private val binding: ViewRailCarouselVideoItemBinding,
    private val columnLayout: ColumnLayout?,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo
) : RailCarouselItemViewHolder<CarouselVideoItemViewModel>() {
    override fun bind(viewModel: CarouselVideoItemViewModel) = with(binding) {
        title.setEllipsizedText(viewModel.title)
        subtitle.setEllipsizedText(viewModel.subtitle)
        summary.setEllipsizedText(viewModel.summary)
        // The series bar follows the subtitle, not the series, so a card with a blank subtitle
        // shows no colour bar.
        seriesIndicator.visibility = viewModel.subtitle.isNotBlank().toVisibleOrGone()
        seriesIndicator.setSeriesBackgroundColorBy(viewModel.series)
        actionButton.onClick { viewModel.onActionClick() }
        // Branch order sets priority: a live show item gets "hero_watch_live_cta", because isLive
        // is checked before isShowItem.
        actionButton.text = dictionary.getText(
            when {
                viewModel.isLive -> "hero_watch_live_cta"
                viewModel.isShowItem -> "hero_see_more_cta"
                else -> "hero_watch_now_cta"
            }
        )
        // Blue marks live cards only; every other card, show items included, gets a red button.
        actionButton.type = if (viewModel.isLive) ActionButton.Type.BLUE else ActionButton.Type.RED
        // Lock wins over the show flag, so a locked show item shows LOCK, and a locked live card
        // pairs LOCK with a blue button.
        actionButton.setIcon(
            when {
                viewModel.isLocked -> ActionButton.Icon.LOCK
                viewModel.isShowItem -> ActionButton.Icon.NONE
                else -> ActionButton.Icon.PLAY
            }
        )

        liveBadge.text = dictionary.getText("carousel_data_live")
        liveBadge.visibility = viewModel.isLive.toVisibleOrGone()
        val isTablet = deviceInfo.isTablet()
        bounds.setRailCarouselHeight(isTablet)
        val alignment = toAlignment()
        alignment.alignToGridWith(
            columnLayout,
            isTablet = isTablet,
            isTabletLandscape = root.resources.isTabletLandscape(),
            isSingleItem = viewModel.isSingleItem,
            isReducedSize = viewModel.isReducedSize
        )
    }

    private fun ViewRailCarouselVideoItemBinding.toAlignment() = RailCarouselItemAlignment(
        anchorStart = anchorStart,
        anchorEnd = anchorEnd,
        actionButton = actionButton,
        actionButtonContainer = actionButtonContainer
    )
}
