/*
 * Binds a content item into a non-video card that shows a poster image and a title.
 */
package com.zalnono.f1.ui.composer.adapter

import com.zalnono.f1.databinding.ItemNonVideoCardComponentBinding
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.composer.adapter.viewHolder.loadImageOnLayoutDimensions

class LauncherViewHolder(
    private val binding: ItemNonVideoCardComponentBinding,
    private val imagesProvider: ImagesProvider
) : ContentItemViewHolder(binding.root) {

    override fun bind(item: ContentItem): Any = bindContent(item)

    private fun bindContent(content: ContentItem) {
        // The poster is loaded only when the item has a picture id, while the title always comes
        // from the item's title field.
        content.pictureId?.let {
            imagesProvider.loadImageOnLayoutDimensions(
                imageView = binding.posterImage,
                pictureId = it
            )
        }

        binding.videoTitleText.text = content.title
    }
}
