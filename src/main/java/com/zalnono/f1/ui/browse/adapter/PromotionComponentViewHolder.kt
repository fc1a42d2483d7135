/*
 * Binds one promotion content item into its standard layout: the poster image, two description
 * lines, the action button and a click that hands the item back to the listener. Each bind resets
 * every view from the given item, because the holder is reused for other items.
 */
package com.zalnono.f1.ui.browse.adapter

import android.view.View
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.entitlement.NextBestActionUseCase
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.mobile.databinding.ItemPromotionComponentStandardBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.contract.ContentItemClickListener
import com.zalnono.f1.ui.setTextOrGone
import com.zalnono.f1.ui.setVisibleOrGone

class PromotionComponentViewHolder(
    private val binding: ItemPromotionComponentStandardBinding,
    private val imagesProvider: ImagesProvider,
    private val listener: ContentItemClickListener,
    private val dictionary: DictionaryRepo,
    private val nextBestAction: NextBestActionUseCase,
) : ContentItemViewHolder(binding.root) {
    override fun bind(content: ContentItem) {
        // With no pictureId the poster is not loaded, so the recycled view's image is cleared.
        content.pictureId?.let { imagesProvider.loadImageOnLayoutDimensions(binding.posterImage, it) }
            ?: binding.posterImage.setImageDrawable(null)
        binding.videoTitleText.setTextOrGone(content.shortDescription)
        binding.subtitleSecond.setTextOrGone(content.longDescription)

        // This reads the visibility left by the two text calls above, so it must run after them.
        // The container is hidden only when neither text view ended up visible.
        binding.metadataContainer.setVisibleOrGone(listOf(binding.videoTitleText, binding.subtitleSecond).any { it.visibility == View.VISIBLE })

        binding.actionButton.setupPromotionItemCta(nextBestAction, dictionary)

        binding.actionButton.onClick { listener.onContentItemClick(content) }
    }
}
