/*
 * Shows a large non-video launcher card with an image loaded by picture id and a title. The
 * guidelines are aligned once, when the holder is created, using the tablet or mobile column
 * split. A null column layout leaves them as they are.
 */
package com.zalnono.f1.ui.browse.adapter

import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.mobile.databinding.ItemNonVideoLauncherLargeBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.widget.ColumnLayout

class GridLauncherLargeViewHolder(
    private val binding: ItemNonVideoLauncherLargeBinding,
    private val imagesProvider: ImagesProvider,
    private val isTablet: Boolean,
    private val columnLayout: () -> ColumnLayout?
) : ContentItemViewHolder(binding.root) {

    init {
        // Alignment runs in init rather than in bind, so it happens once per holder and not once
        // per item.
        columnLayout()?.let {
            if (isTablet) {
                binding.toAlignment().alignTabletWith(it)
            } else {
                binding.toAlignment().alignMobileWith(it)
            }
        }
    }

    override fun bind(content: ContentItem) = with(binding) {
        content.pictureId?.let { imagesProvider.loadImageOnLayoutDimensions(image, it) }
        title.text = content.title
    }
}
