/*
 * Binds a banner piece: title, description, image, and a button whose click calls the view model's
 * onGoToPressed. On tablets the image is set to the full display width, with a height that keeps
 * the image's aspect ratio, and stretched with FIT_XY. On phones it keeps its layout size and is
 * center-cropped.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.widget.ImageView
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.PropositionAtomBannerV2Binding
import com.zalnono.f1.model.PieceAtomBannerV2Default
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.proposition.loadImage

internal class AtomBannerV2Holder(
    private val binding: PropositionAtomBannerV2Binding,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
    private val displayWidth: Int,
    private val isTablet: Boolean,
) : PropositionPieceHolder<AtomBannerV2ViewModel>(binding.root) {

    override fun bind(vm: AtomBannerV2ViewModel) = with(binding) {
        val data = vm.data
        title.text = data.title
        description.text = data.description
        if (isTablet) {
            // The height follows the source ratio: a 400x200 image on a 1080 px display gives
            // scale 0.5 and a 1080x540 view.
            val scale = data.imageHeight.toFloat() / data.imageWidth
            val targetHeight = (displayWidth * scale).toInt()
            image.scaleType = ImageView.ScaleType.FIT_XY
            image.setSize(
                width = displayWidth,
                height = targetHeight,
            )
        } else {
            image.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        image.loadImage(imageUrlBuilder, data.imageId)
        button.text = data.ctaTitle
        button.setOnClickListener { vm.onGoToPressed() }
    }
}
