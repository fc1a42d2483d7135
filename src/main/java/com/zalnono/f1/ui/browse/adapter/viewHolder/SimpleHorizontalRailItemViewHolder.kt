/*
 * Binds a content item into a horizontal rail poster cell by loading its picture with the shape
 * fixed at construction and showing or hiding the title. It also adds a ConstraintLayout helper
 * that sets a child view's dimension ratio.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zalnono.f1.interactors.images.ImageShape
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.interactors.images.loadPoster
import com.zalnono.f1.mobile.databinding.ItemRailPosterBinding
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.ui.browse.adapter.ContentItemViewHolder

class SimpleHorizontalRailItemViewHolder(
    private val imagesProvider: ImagesProvider,
    private val imageShape: ImageShape,
    private val binding: ItemRailPosterBinding
) : ContentItemViewHolder(binding.root) {

    override fun bind(content: ContentItem) {
        imagesProvider.loadPoster(
            view = binding.posterImage,
            pictureId = content.pictureId.orEmpty(),
            shape = imageShape
        )
        // Both branches set visibility, so a recycled holder never keeps a title that was shown
        // for earlier content; GONE also frees the title's space.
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

internal fun ConstraintLayout.setConstraintAspectRatioTo(view: View, ratio: String) {
    val constraintSet = ConstraintSet()
    // Cloning first copies the layout's current constraints, so applying the set changes only this
    // view's ratio instead of resetting its other constraints.
    constraintSet.clone(this)
    constraintSet.setDimensionRatio(view.id, ratio)

    constraintSet.applyTo(this)
}
