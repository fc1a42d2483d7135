/*
 * Fills a carousel video panel from a CarouselVideoViewModel. It sets the title, subtitle and
 * summary, then derives badge visibility, button label, icon and colour from the isLive, isLocked
 * and isShowItem flags. Optional column alignment, focus routing to the button and fonts follow on
 * each bind.
 */
package com.zalnono.f1.ui.presenter

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.databinding.ViewRailCarouselVideoContentBinding
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.widget.ColumnLayout
import com.zalnono.f1.ui.widget.setSeriesBackgroundColorBy
import com.zalnono.f1.ui.widgets.ActionButtonTv
import com.zalnono.f1.utils.toVisibleOrGone

/**
 * ViewHolder for Carousel Video Content
 *
 */
class CarouselVideoContentViewHolder(
    private val binding: ViewRailCarouselVideoContentBinding,
    private val columnLayout: ColumnLayout?,
    private val dictionary: DictionaryRepo,
    private val fontProvider: FontProvider,
) {

    fun bind(viewModel: CarouselVideoViewModel) {
        binding.title.setEllipsizedText(viewModel.title)
        binding.subTitle.setEllipsizedText(viewModel.subtitle)
        // Visibility uses isNotBlank, so a whitespace-only subtitle hides the indicator, unlike
        // the isNotEmpty checks in the meeting panel. The colour set below still applies when it
        // is hidden.
        binding.seriesIndicator.visibility = viewModel.subtitle.isNotBlank().toVisibleOrGone()

        binding.summary.setEllipsizedText(viewModel.summary)
        binding.seriesIndicator.setSeriesBackgroundColorBy(viewModel.series)

        binding.liveBadge.visibility = viewModel.isLive.toVisibleOrGone()
        // The badge text is set even when isLive is false and the badge is gone.
        binding.liveBadge.text = dictionary.getText("carousel_data_live")

        // isLive takes precedence, so a live show item gets the watch-live key; only a non-live
        // show item gets the see-more key.
        binding.actionButton.text =
            dictionary.getText(
                when {
                    viewModel.isLive -> "hero_watch_live_cta"
                    viewModel.isShowItem -> "hero_see_more_cta"
                    else -> "hero_watch_now_cta"
                },
            )
        // Icon precedence differs from the label: isLocked wins first, so a locked show item shows
        // LOCK, and a live unlocked non-show item shows PLAY.
        binding.actionButton.setIcon(
            when {
                viewModel.isLocked -> ActionButtonTv.Icon.LOCK
                viewModel.isShowItem -> ActionButtonTv.Icon.NONE
                else -> ActionButtonTv.Icon.PLAY
            },
        )
        // The colour depends only on isLive, so locked or show items that are not live stay RED.
        binding.actionButton.type =
            when {
                viewModel.isLive -> ActionButtonTv.Type.BLUE
                else -> ActionButtonTv.Type.RED
            }
        binding.actionButton.setOnClick(viewModel.onClick)

        columnLayout
            ?.apply {
                val resources = binding.resources

                alignContent(
                    resources,
                    binding.anchorContentStart,
                    binding.anchorContentEnd,
                    viewModel.isReducedSize,
                )
            }

        binding.root.passFocusOnFocusTo(
            binding.actionButton,
        )
        setFonts()
    }

    /**
     * Only title, subtitle and summary get fonts here; the badge and button keep their own
     * styling.
     */
    private fun setFonts() {
        binding.title.typeface = fontProvider.formula1DisplayBold
        binding.subTitle.typeface = fontProvider.titilliumWebSemiBold
        binding.summary.typeface = fontProvider.titilliumWebSemiBold
    }
}
