/*
 * Binds a carousel promotion view model to a rail carousel item. It shows the ellipsized title and
 * summary, hides the other badges and sends action clicks to the view model's callback. It then
 * sizes and aligns the item by device type. The injected dependencies are filled in during
 * construction, before any bind reads them.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.di.invokeOrRestartApp
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.extension.isTablet
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase
import com.zalnono.f1.interactors.valueProviders.isTabletLandscape
import com.zalnono.f1.mobile.databinding.ViewRailCarouselVideoItemBinding
import com.zalnono.f1.ui.setGone
import com.zalnono.f1.ui.browse.adapter.setupPromotionItemCta
import com.zalnono.f1.ui.widget.ColumnLayout
import javax.inject.Inject

class CarouselPromotionItemViewHolder(
    private val binding: ViewRailCarouselVideoItemBinding,
    private val columnLayout: ColumnLayout?,
) : RailCarouselItemViewHolder<CarouselPromotionItemViewModel>() {

    @Inject
    lateinit var nextBestAction: NextBestActionUseCase

    @Inject
    lateinit var dictionary: DictionaryRepo

    @Inject
    lateinit var deviceInfo: DeviceInfo

    init {
        // The three lateinit fields are set here in the constructor. Reading them before this has
        // run throws UninitializedPropertyAccessException.
        binding.root.context.invokeOrRestartApp { inject(this@CarouselPromotionItemViewHolder) }
    }

    override fun bind(viewModel: CarouselPromotionItemViewModel) {
        binding.title.setEllipsizedText(viewModel.title, true)
        binding.summary.setEllipsizedText(viewModel.summary, true)
        // These views never apply to promotions. They are hidden on every bind because a recycled
        // view may still show them.
        binding.subtitle.setGone()
        binding.seriesIndicator.setGone()
        binding.liveBadge.setGone()
        binding.actionButton.onClick { viewModel.onActionClick() }

        binding.actionButton.setupPromotionItemCta(nextBestAction, dictionary)

        // The value is computed once and feeds both the height and the grid alignment below.
        val isTablet = deviceInfo.isTablet()
        binding.bounds.setRailCarouselHeight(isTablet)

        binding.toAlignment()
            .alignToGridWith(columnLayout, isTablet, binding.root.resources.isTabletLandscape(), false, false)
    }

    private fun ViewRailCarouselVideoItemBinding.toAlignment() = RailCarouselItemAlignment(
        anchorStart = anchorStart,
        anchorEnd = anchorEnd,
        actionButton = actionButton,
        actionButtonContainer = actionButtonContainer,
    )
}
