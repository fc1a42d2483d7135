/*
 * Large launcher card that aligns its guidelines to the column layout once, on tablet or mobile
 * spans, when it is built. Binding then loads the picture, if there is one, and sets the title.
 */
package com.zalnono.f1.ui.composer.adapter

import com.zalnono.f1.databinding.ItemNonVideoLauncherLargeBinding
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.composer.adapter.viewHolder.loadImageOnLayoutDimensions
import com.zalnono.f1.ui.composer.views.ColumnLayout

class GridLauncherLargeViewHolder(
    private val binding: ItemNonVideoLauncherLargeBinding,
    private val imagesProvider: ImagesProvider,
    private val isTablet: Boolean,
    private val columnLayout: () -> ColumnLayout?
) : ContentItemViewHolder(binding.root) {

    /**
     * The lambda is called only here, so alignment is fixed for the holder's life and does not run
     * again on bind; a null layout skips it.
     */
    init {
        columnLayout.invoke()?.let {
            if (isTablet) {
                binding.toAlignment().alignTabletWith(it)
            } else {
                binding.toAlignment().alignMobileWith(it)
            }
        }
    }

    override fun bind(content: ContentItem) {
        with(binding) {
            // When pictureId is null no image load is started.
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
