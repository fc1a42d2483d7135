/*
 * Binds one race-meeting card in the rail carousel from a CarouselMeetingItemViewModel. Text
 * fields hide themselves when their value is blank. The round-info row and its separator then show
 * or hide based on which of those fields stayed visible. The card height and the anchor/button
 * alignment are then fitted to the column grid for the current device shape.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

import androidx.core.view.isVisible

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.databinding.ViewRailCarouselMeetingItemBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.composer.views.ActionButton
import com.zalnono.f1.ui.composer.views.ColumnLayout
import com.zalnono.f1.ui.composer.views.setSeriesBackgroundColorBy
import com.zalnono.f1.utils.toVisibleOrGone

class CarouselMeetingItemViewHolder(
    private val binding: ViewRailCarouselMeetingItemBinding,
    private val columnLayout: ColumnLayout?,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo
) : RailCarouselItemViewHolder<CarouselMeetingItemViewModel>() {

    override fun bind(viewModel: CarouselMeetingItemViewModel) = with(binding) {
        val roundDate = viewModel.roundDate
        val roundNumber = viewModel.roundNumber
        // The flag is looked up by the country name, not by pictureId.
        imagesProvider.loadFlag(countryFlag, viewModel.countryName)

        title.setEllipsizedText(viewModel.title, singleLine = true)
        countryName.setTextOrGone(viewModel.countryName)
        // The formatted value is empty whenever the round number is blank, so setTextOrGone hides
        // the view.
        this.roundNumber.setTextOrGone(roundNumberFormatted(viewModel, roundNumber))
        this.roundDate.setTextOrGone(roundDate)
        // The separator appears only between two present values, e.g. date "12 Mar" with round
        // "3"; with either one blank it is gone.
        roundDateSeparator.visibility = (roundDate.isNotBlank() && roundNumber.isNotBlank()).toVisibleOrGone()
        seriesIndicator.setSeriesBackgroundColorBy(viewModel.series)

        actionButton.onClick { viewModel.onActionClick() }
        actionButton.setText(dictionary.getText("hero_see_more_cta"))
        actionButton.setType(ActionButton.Type.RED)

        val isTablet = deviceInfo.isTablet
        // This reads visibility that setTextOrGone set just above, so it must stay after those
        // calls; the container is nullable and is skipped when the layout lacks it.
        roundInfoContainer?.visibility = (this.roundNumber.isVisible || this.roundDate.isVisible)
            .toVisibleOrGone()

        this.bounds.setRailCarouselHeight(isTablet)
        toAlignment().alignToGridWith(
            columnLayout,
            isTablet,
            root.resources.isTabletLandscape(),
            viewModel.isSingleItem
        )
    }

    /**
     * Prefixes the dictionary "round" label to the number, e.g. label "Round" with number "5"
     * gives "Round 5". A null or blank number gives "" instead.
     */
    private fun ViewRailCarouselMeetingItemBinding.roundNumberFormatted(
        item: CarouselMeetingItemViewModel,
        roundNumber: String?
    ): String {
        return String.format("%s %s", dictionary.getText("round"), item.roundNumber)
            .takeIf { roundNumber?.isNotBlank() ?: false }.orEmpty()
    }

    /**
     * Collects the anchor views and the action button with its container so alignToGridWith can
     * position them against columnLayout.
     */
    private fun ViewRailCarouselMeetingItemBinding.toAlignment() = RailCarouselItemAlignment(
        anchorStart,
        anchorEnd,
        actionButton,
        actionButtonContainer
    )
}
