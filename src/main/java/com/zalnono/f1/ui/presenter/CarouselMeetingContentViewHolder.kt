/*
 * Fills a carousel meeting panel from a CarouselMeetingViewModel. It sets the title, country,
 * round label, date and a country flag, and shows the separator between round and date only when
 * both are present. It gives the action button a dictionary label and the model's callback, and
 * colours the series indicator. When a ColumnLayout is supplied it aligns the content, then routes
 * root focus to the button and sets fonts, so every bind fully restyles the reused views.
 */
package com.zalnono.f1.ui.presenter

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.tv.databinding.ViewRailCarouselMeetingContentBinding
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.widget.ColumnLayout
import com.zalnono.f1.ui.widget.setSeriesBackgroundColorBy
import com.zalnono.f1.utils.toVisibleOrGone

/**
 * ViewHolder for Carousel Meeting Content
 *
 */
class CarouselMeetingContentViewHolder(
    private val binding: ViewRailCarouselMeetingContentBinding,
    private val imagesProvider: ImagesProvider,
    private val columnLayout: ColumnLayout?,
    private val dictionary: DictionaryRepo,
    private val fontProvider: FontProvider,
) {
    fun bind(viewModel: CarouselMeetingViewModel) {
        binding.title.setEllipsizedText(viewModel.title)
        binding.countryName.setTextOrGone(viewModel.country)
        // For roundNumber "5" this formats as the dictionary's "round" text, a space, then "5".
        // For an empty roundNumber, takeIf yields null, so no label with a dangling prefix is
        // passed.
        binding.roundNumber.setTextOrGone(
            String.format(
                "%s %s",
                dictionary.getText("round"),
                viewModel.roundNumber,
            ).takeIf { viewModel.roundNumber.isNotEmpty() },
        )
        binding.roundDate.setTextOrGone(viewModel.meetingPeriod)
        // Visible only when both strings are non-empty: "5" with "" hides it. Whitespace still
        // counts as present because isNotEmpty is used.
        binding.roundDateSeparator.visibility =
            (viewModel.roundNumber.isNotEmpty() && viewModel.meetingPeriod.isNotEmpty()).toVisibleOrGone()
        // The flag is looked up by the same country string shown as the country name.
        imagesProvider.loadFlag(
            binding.countryFlag,
            viewModel.country,
        )

        binding.actionButton.text = dictionary.getText("hero_see_more_cta")
        binding.actionButton.setOnClick(viewModel.onClick)

        // The colour is chosen from the series string on each bind.
        binding.seriesIndicator.setSeriesBackgroundColorBy(viewModel.series)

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
     * The title uses the display face, and the three detail labels share one semi-bold face.
     */
    private fun setFonts() {
        binding.title.typeface = fontProvider.formula1DisplayBold
        binding.countryName.typeface = fontProvider.titilliumWebSemiBold
        binding.roundNumber.typeface = fontProvider.titilliumWebSemiBold
        binding.roundDate.typeface = fontProvider.titilliumWebSemiBold
    }
}
