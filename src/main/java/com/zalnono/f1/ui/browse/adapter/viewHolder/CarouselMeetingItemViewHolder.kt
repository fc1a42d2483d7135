/*
 * Binds one CarouselMeetingItemViewModel onto a meeting card of a rail carousel: the country flag,
 * title, country, round label and date, the series colour, and a red action button labelled from
 * the dictionary. The text views are filled through setTextOrGone first, and the round container
 * then takes its visibility from the round views. Last, the card height is set from the tablet
 * flag, and the anchors and button are aligned to the column grid.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.view.View
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.mobile.databinding.ViewRailCarouselMeetingItemBinding
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.widget.ActionButton
import com.zalnono.f1.ui.widget.ColumnLayout
import com.zalnono.f1.ui.widget.setSeriesBackgroundColorBy
import com.zalnono.f1.utils.toVisibleOrGone

class CarouselMeetingItemViewHolder(
    private val binding: ViewRailCarouselMeetingItemBinding,
    private val columnLayout: ColumnLayout?,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val deviceInfo: DeviceInfo
) : RailCarouselItemViewHolder<CarouselMeetingItemViewModel>() {

    override fun bind(viewModel: CarouselMeetingItemViewModel) {
        val roundDate = viewModel.roundDate
        val roundNumber = viewModel.roundNumber
        binding.apply {
            imagesProvider.loadFlag(countryFlag, viewModel.countryName)
            title.setEllipsizedText(viewModel.title)
            countryName.setTextOrGone(viewModel.countryName)
            // roundNumber here is the local value read from the model, so the formatted label and
            // the separator check below use the same string.
            this.roundNumber.setTextOrGone(viewModel.roundNumberFormatted(roundNumber))
            this.roundDate.setTextOrGone(roundDate)
            // The separator only makes sense between two values, so it shows only when both are
            // non-blank: date "12-14" with round "" hides it.
            roundDateSeparator.visibility = (roundDate.isNotBlank() && roundNumber.isNotBlank()).toVisibleOrGone()
            seriesIndicator.setSeriesBackgroundColorBy(viewModel.series)
            // The click action calls the handler of the model bound here.
            actionButton.onClick { viewModel.onActionClick() }
            actionButton.text = dictionary.getText("hero_see_more_cta")
            actionButton.type = ActionButton.Type.RED
            val isTablet = deviceInfo.isTablet()
            // roundInfoContainer is nullable, so layouts without it skip this step. It must run
            // after the setTextOrGone calls above, because it reads the visibility those calls
            // left on roundNumber and roundDate.
            roundInfoContainer?.visibility =
                (this.roundNumber.visibility == View.VISIBLE || this.roundDate.visibility == View.VISIBLE).toVisibleOrGone()
            bounds.setRailCarouselHeight(isTablet)
            // The alignment wraps the card's anchors and button so they can be placed against the
            // column grid; a null columnLayout is passed through unchanged.
            val alignment = toAlignment()
            alignment.alignToGridWith(
                columnLayout,
                isTablet = isTablet,
                isTabletLandscape = root.resources.isTabletLandscape(),
                isSingleItem = viewModel.isSingleItem,
                isReducedSize = viewModel.isReducedSize
            )
        }
    }

    // Empty when there is no round number to show.
    private fun CarouselMeetingItemViewModel.roundNumberFormatted(roundNumber: String) =
        "%s %s".format(dictionary.getText("round"), this.roundNumber)
            .takeIf { roundNumber.isNotBlank() }
            .orEmpty()

    private fun ViewRailCarouselMeetingItemBinding.toAlignment() = RailCarouselItemAlignment(
        anchorStart = anchorStart,
        anchorEnd = anchorEnd,
        actionButton = actionButton,
        actionButtonContainer = actionButtonContainer
    )
}
