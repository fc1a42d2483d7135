/*
 * Small launcher card that always uses the small mobile alignment, with image columns 0–4 and
 * content 5–11 and no inset, whatever the device. Bind loads the picture if present and sets the
 * title.
 */
package com.zalnono.f1.ui.composer.adapter

import com.zalnono.f1.databinding.ItemVideoLauncherSmallBinding
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.composer.adapter.viewHolder.loadImageOnLayoutDimensions
import com.zalnono.f1.ui.composer.views.ColumnLayout

class GridLauncherSmallViewHolder(
    private val binding: ItemVideoLauncherSmallBinding,
    private val imagesProvider: ImagesProvider,
    columnLayout: () -> ColumnLayout?
) : ContentItemViewHolder(binding.root) {

    /**
     * With no tablet branch, this card keeps the mobile split on every device.
     */
    init {
        columnLayout.invoke()?.let { binding.toAlignment(true).alignMobileWith(it) }
    }

    override fun bind(content: ContentItem) {
        with(binding) {
            content.pictureId?.let {
                imagesProvider.loadImageOnLayoutDimensions(
                    image,
                    it
                )
            }
            title.text = content.title
        }
    }
}
