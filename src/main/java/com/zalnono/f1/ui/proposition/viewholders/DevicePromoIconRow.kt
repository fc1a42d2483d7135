/*
 * Lays out a row of device promo icons with titles inside this ConstraintLayout. loadItems runs a
 * fixed pipeline: it rescales each item's image size, inflates one binding per item and adds it as
 * a child, joins the children into a horizontal chain along the row's bottom, and then binds the
 * text and sized images. Icon heights fall linearly along the row from the max dimension to the
 * min dimension, and each width keeps its source ratio. Tablets use a spread chain; other devices
 * use spread-inside, which pins the first and last icons to the edges.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.PropositionAtomDevicePromoItemBinding
import com.zalnono.f1.ui.proposition.loadImage
import com.zalnono.f1.ui.setSize

class DevicePromoIconRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val minIconHeight =
        context.resources.getDimensionPixelSize(R.dimen.proposition_atom_device_promo_icon_height_min)
    private val maxIconHeight =
        context.resources.getDimensionPixelSize(R.dimen.proposition_atom_device_promo_icon_height_max)
    private val isTablet = context.resources.getBoolean(R.bool.isTablet)

    /**
     * Each call adds a new set of child views; views from earlier calls are not removed here.
     */
    fun loadItems(
        items: List<Item>,
        inflater: LayoutInflater,
        imageUrlBuilder: CloudinaryImageUrlBuilder
    ) {
        items
            .scaleImageSizes()
            .mapToViews(inflater)
            .chain()
            .bindContent(imageUrlBuilder)
    }

    /*
     * Calculate device icon height and width: heights step down linearly from max to min
     * across the row, and each width keeps the original image's aspect ratio
     */

    private fun List<Item>.scaleImageSizes() = mapIndexed { i, originalItem ->
        val originalImageRatio = originalItem.imgWidth / originalItem.imgHeight.toFloat()
        // With size 1 the divisor is kept at 1, so the single item gets the max height. Example: max
        // 60, min 40, three items give heights 60, 50 and 40.
        val imageHeight = maxIconHeight - (maxIconHeight - minIconHeight).toFloat() / (size - 1).coerceAtLeast(1) * i
        // The width keeps the source ratio. Example: a 120x80 source at height 60 gives 1.5 × 60 =
        // 90.
        val imageWidth = originalImageRatio * imageHeight
        // toInt truncates, so fractional pixels are dropped from both sizes.
        originalItem.copy(imgWidth = imageWidth.toInt(), imgHeight = imageHeight.toInt())
    }

    /*
     * Create views for each item
     */

    private fun List<Item>.mapToViews(inflater: LayoutInflater) = associate { item ->
        PropositionAtomDevicePromoItemBinding.inflate(inflater).apply {
            // A generated id is needed because ConstraintSet connects and chains views only by id.
            root.id = View.generateViewId()
            // The view must be added before chain() clones the layout, so the cloned set already
            // contains it.
            addView(root)
        } to item
    }

    /*
     * Chain all views horizontally, so they are spread evenly across the parent
     */

    private fun Map<PropositionAtomDevicePromoItemBinding, Item>.chain() = apply {
        ConstraintSet().apply {
            // The set starts from the row's current constraints, including the newly added views,
            // before the bottom links and chain are added.
            clone(this@DevicePromoIconRow)
            // Each icon's bottom is connected to the row's bottom, so icons of falling height line
            // up at their lower edge.
            keys.forEach { binding ->
                connect(binding.root.id, ConstraintSet.BOTTOM, this@DevicePromoIconRow.id, ConstraintSet.BOTTOM)
            }
            // The keys keep the insertion order of the associate map, so the chain runs left to
            // right in item order.
            createHorizontalChain(
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                keys.map { it.root.id }.toIntArray(), null,
                if (isTablet) ConstraintSet.CHAIN_SPREAD else ConstraintSet.CHAIN_SPREAD_INSIDE
            )
            // applyTo writes the constraints back; bindContent then fills views that are already
            // placed.
            applyTo(this@DevicePromoIconRow)
        }
    }

    private fun Map<PropositionAtomDevicePromoItemBinding, Item>.bindContent(imageUrlBuilder: CloudinaryImageUrlBuilder) {
        forEach { (binding, item) ->
            binding.apply {
                title.text = item.text
                // Uses the scaled size from scaleImageSizes, not the source image size.
                image.setSize(item.imgWidth, item.imgHeight)
                image.loadImage(imageUrlBuilder, item.imageId)
            }
        }
    }

    /**
     * imgWidth and imgHeight hold the source image size going in and the scaled pixel size after
     * scaleImageSizes. A zero imgHeight gives a non-finite ratio.
     */
    data class Item(
        val imageId: String,
        val imgWidth: Int,
        val imgHeight: Int,
        val text: String
    )
}
