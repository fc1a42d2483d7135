/*
 * Binds a non-video launcher card: the poster image, loaded to the view's laid-out size when the
 * item has a picture id, and the item's title.
 */
package com.zalnono.f1.ui.browse.adapter

import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ItemNonVideoCardComponentBinding
import com.zalnono.f1.model.ContentItem

class LauncherViewHolder(
    private val binding: ItemNonVideoCardComponentBinding,
    private val imagesProvider: ImagesProvider
) : ContentItemViewHolder(binding.root) {

    override fun bind(content: ContentItem) {
        // A null picture id skips the image load entirely.
        content.pictureId?.let {
            imagesProvider.loadImageOnLayoutDimensions(
                binding.posterImage,
                it
            )
        }
        binding.videoTitleText.text = content.title
    }
}
