/*
 * Fills a carousel launcher panel from a CarouselLauncherViewModel. It sets the title, gives the
 * action button a dictionary label and the model's click callback, and aligns the content when a
 * ColumnLayout is present. Focus on the root is then routed to the button, and the title font is
 * applied on every bind.
 */
package com.zalnono.f1.ui.presenter

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.tv.databinding.ViewRailCarouselLauncherContentBinding
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.widget.ColumnLayout

/**
 * ViewHolder for Carousel Launcher Content
 *
 */
class CarouselLauncherContentViewHolder(
    private val binding: ViewRailCarouselLauncherContentBinding,
    private val columnLayout: ColumnLayout?,
    private val dictionary: DictionaryRepo,
    private val fontProvider: FontProvider,
) {

    fun bind(viewModel: CarouselLauncherViewModel) {
        binding.title.setEllipsizedText(viewModel.title)
        binding.actionButton.text = dictionary.getText("hero_see_more_cta")
        binding.actionButton.setOnClick(viewModel.onClick)

        // With no ColumnLayout, alignment is skipped and the anchors keep their layout positions;
        // otherwise content sits between the start and end anchors, and isReducedSize is passed
        // through.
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

        // This runs after the button's label and click are set, so focus is passed to an already
        // configured button.
        binding.root.passFocusOnFocusTo(
            binding.actionButton,
        )
        binding.title.typeface = fontProvider.formula1DisplayBold
    }
}
