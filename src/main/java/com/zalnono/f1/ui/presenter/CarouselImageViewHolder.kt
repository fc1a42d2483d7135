/*
 * Loads a carousel poster into the binding's poster image through ImagesProvider, using the
 * picture id and the height aspect fixed when the holder is built, sized on the view's layout
 * dimensions.
 */
package com.zalnono.f1.ui.presenter

import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadImageOnLayoutDimensions
import com.zalnono.f1.tv.databinding.ViewRailCarouselImageBinding

/**
 * ViewHolder for Carousel image
 *
 */
class CarouselImageViewHolder(
    private val binding: ViewRailCarouselImageBinding,
    private val imagesProvider: ImagesProvider,
    private val heightAspect: Float,
) {
    fun bind(pictureId: String) {
        imagesProvider.loadImageOnLayoutDimensions(
            binding.posterImage,
            pictureId,
            heightAspect,
        )
    }
}
