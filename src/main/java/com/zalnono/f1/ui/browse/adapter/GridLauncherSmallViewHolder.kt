/*
 * Shows a small video launcher card with an image and a title. It aligns its guidelines once, in
 * small-on-mobile mode: the image goes in columns 0–4 and the content in 5–11, with no inset.
 */
package com.zalnono.f1.ui.browse.adapter

import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ItemVideoLauncherSmallBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.widget.ColumnLayout

class GridLauncherSmallViewHolder(
    private val binding: ItemVideoLauncherSmallBinding,
    private val imagesProvider: ImagesProvider,
    columnLayout: () -> ColumnLayout?
) : ContentItemViewHolder(binding.root) {

    init {
        // Mobile alignment is used on every device type here.
        columnLayout()?.let { binding.toAlignment(true).alignMobileWith(it) }
    }

    override fun bind(content: ContentItem) = with(binding) {
        (content.pictureId)?.let { imagesProvider.loadImageOnLayoutDimensions(image, it) }
        title.text = content.title
    }
}
