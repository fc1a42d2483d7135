/*
 * Binds content into a vertical grid rail cell whose poster keeps a fixed aspect ratio, set once
 * when the holder is built. Each bind loads the picture through loadImageOnLayoutDimensions and
 * shows the title only when the item asks for it.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.view.View
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ItemRailPosterBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.browse.adapter.ContentItemViewHolder

class SimpleVerticalGridRailItemViewHolder(
    private val binding: ItemRailPosterBinding,
    private val imagesProvider: ImagesProvider,
    private val isThumbnail: Boolean
) : ContentItemViewHolder(binding.root) {

    /**
     * isThumbnail never changes for a holder, so the ratio is applied once here and not on every
     * bind; thumbnails get 16:9 width to height, posters 3:4.
     */
    init {
        val aspectRatio = if (isThumbnail) "16:9" else "3:4"
        binding.root.setConstraintAspectRatioTo(binding.posterImage, aspectRatio)
    }

    override fun bind(content: ContentItem) {
        imagesProvider.loadImageOnLayoutDimensions(
            imageView = binding.posterImage,
            pictureId = content.pictureId.orEmpty()
        )
        binding.title.apply {
            if (content.shouldDisplayTitle) {
                visibility = View.VISIBLE
                text = content.title
            } else {
                visibility = View.GONE
            }
        }
    }
}
