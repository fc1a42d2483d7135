/*
 * Binds a GP banner with a hero image, flag, country name, official title, period and round label.
 * The data arrives through the view-model overload of bind, usually built by toGpBannerViewModel,
 * while the Rail overload does nothing. On tablets the constructor sets the banner's height once
 * from the screen width, so the layout does not wait on the image.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import androidx.core.view.isVisible
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadFlag
import com.zalnono.f1.interactors.images.loadGpBanner
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.ViewPageItemGpBannerBinding
import com.zalnono.f1.model.Rail
import com.zalnono.f1.ui.displayBounds
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrGone
import com.zalnono.f1.ui.setVisibleOrInvisible
import com.zalnono.f1.ui.updateHeight
import com.zalnono.f1.ui.browse.adapter.RailViewHolder
import com.zalnono.f1.utils.toVisibleOrGone
import kotlin.math.roundToInt

class GpBannerViewHolder(
    private val binding: ViewPageItemGpBannerBinding,
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    isTablet: Boolean
) : RailViewHolder(binding.root) {

    /**
     * The height is computed once per holder, not on every bind, since it depends only on the
     * screen width.
     */
    init {
        if (isTablet) {
            setFixedHeightContent(binding)
        }
    }

    fun bind(viewModel: GpBannerViewModel) {
        // When pictureId is empty, the image view is hidden and no load is started.
        if (binding.image.setVisibleOrGone(viewModel.pictureId.isNotEmpty()).isVisible) {
            imagesProvider.loadGpBanner(binding.image, viewModel.pictureId)
        }
        // The flag becomes invisible rather than gone when countryKey is empty, so it keeps its
        // space in the layout.
        binding.flagImage.setVisibleOrInvisible(viewModel.countryKey.isNotEmpty())
        imagesProvider.loadFlag(binding.flagImage, viewModel.countryKey)
        binding.country.setTextOrGone(viewModel.countryName)
        binding.title.setEllipsizedText(viewModel.officialName, true)
        binding.period.setTextOrGone(viewModel.period)
        // A non-empty number becomes the dictionary's "round" text followed by the number, so "3"
        // gives "<round text> 3". An empty number yields null instead.
        binding.number.setTextOrGone(viewModel.number.takeIf { it.isNotEmpty() }
            ?.let { "${dictionary.getText("round")} $it" })
        // This must run after period and number are set, because it reads their visibility. The
        // divider shows only when both are visible.
        binding.roundInfoDivider.visibility = (binding.period.isVisible && binding.number.isVisible).toVisibleOrGone()
    }

    /**
     * Banner content is bound only through the GpBannerViewModel overload.
     */
    override fun bind(rail: Rail) {
        // do nothing
    }

    private fun setFixedHeightContent(binding: ViewPageItemGpBannerBinding) {
        val screenWidth = binding.root.context.displayBounds.width()
        val minHeight = binding.root.resources.getDimensionPixelOffset(R.dimen.gp_banner_min_image_height)
        val imageNegativePadding = binding.root.resources.getDimensionPixelOffset(R.dimen.gp_banner_negative_padding)
        // image height is 3/7 of the screen width
        val imageHeight = (screenWidth * 0.42857143f).roundToInt().coerceAtLeast(minHeight)
        // For example, a 1400 px wide screen gives 600 px unless the minimum is larger. The root
        // is then 600 minus the negative padding, which is shorter than the image, so turning off
        // child clipping lets the image draw past the root's bottom edge.
        binding.root.updateHeight(imageHeight - imageNegativePadding)
        binding.image.updateHeight(imageHeight)
        binding.imageGradient.updateHeight(imageHeight)
        binding.root.setClipChildren(false)
    }
}
