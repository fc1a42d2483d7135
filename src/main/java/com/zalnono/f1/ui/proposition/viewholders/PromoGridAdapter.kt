/*
 * Lays out promo items as RecyclerView rows: one item per row on phones, two per row on tablets,
 * with a lone item in the first row when the tablet item count is odd. The row count and a shared
 * image width are fixed at construction from the item list and PromoGridOffsets. getItemViewType
 * picks a layout per row, and onCreateViewHolder inflates the matching binding. ViewHolder.bind
 * then maps the row position to item indices and sizes each image by its aspect ratio.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.databinding.PropositionAtomPromoGridItemBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomPromoGridItemCoupleBinding
import com.zalnono.f1.mobile.databinding.PropositionAtomPromoGridItemSingleBinding
import com.zalnono.f1.model.PieceAtomPromoGrid
import com.zalnono.f1.ui.proposition.loadImage

class PromoGridAdapter(
    private val layoutInflater: LayoutInflater,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
    private val items: List<PieceAtomPromoGrid.Item>,
    private val isTablet: Boolean,
) :
    RecyclerView.Adapter<PromoGridAdapter.ViewHolder>() {

    /**
     * On tablets a row holds up to two items, so 5 items give 5 / 2 + 5 % 2 = 3 rows; on phones
     * each item is its own row.
     */
    @Suppress("MagicNumber")
    private val rowsCount = if (isTablet) items.size / 2 + items.size % 2 else items.size

    private val offsets = PromoGridOffsets(layoutInflater.context)

    /**
     * Content width is the screen minus both side margins, capped at the maximum content width; on
     * tablets it is halved and one middle margin is taken off. Example: screen 1200, side margin
     * 32 and max 1000 give 1000, then 500 - 32 = 468 on a tablet. It is computed once, when the
     * adapter is built.
     */
    @Suppress("MagicNumber")
    private val imageWidthPixels =
        (offsets.screenWidth - offsets.sideMargin * 2)
            .coerceAtMost(offsets.maxContentWidth)
            .let { w ->
                w * (1f / (if (isTablet) 2 else 1)) - offsets.middleMargin * if (isTablet) 1 else 0
            }
            .toInt()

    override fun getItemCount(): Int = rowsCount

    /**
     * With an even count on tablets every row is a couple; with an odd count only row 0 is a
     * single.
     */
    override fun getItemViewType(position: Int): Int = when {
        isTablet && isEvenItemCount() -> TYPE_TABLET_COUPLE
        isTablet && position > 0 -> TYPE_TABLET_COUPLE
        isTablet -> TYPE_TABLET_SINGLE
        else -> TYPE_MOBILE
    }

    private fun isEvenItemCount(): Boolean = items.size % 2 == 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = when (viewType) {
            TYPE_TABLET_SINGLE -> PropositionAtomPromoGridItemSingleBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            TYPE_TABLET_COUPLE -> PropositionAtomPromoGridItemCoupleBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            else -> PropositionAtomPromoGridItemBinding.inflate(layoutInflater, parent, false)
        }
        return ViewHolder(binding)
    }

    /**
     * Holds any of the three bindings, and bind dispatches on the concrete type chosen in
     * onCreateViewHolder.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            when (binding) {
                is PropositionAtomPromoGridItemBinding -> bind(binding, position)
                is PropositionAtomPromoGridItemSingleBinding -> bind(binding, position)
                is PropositionAtomPromoGridItemCoupleBinding -> bind(binding, position)
            }
        }

        /**
         * Phone rows map one to one onto items, so the divider is hidden only below the last item.
         */
        private fun bind(binding: PropositionAtomPromoGridItemBinding, position: Int) {
            val data = items[position]
            binding.title.text = data.title
            binding.description.text = data.description
            val imageView = binding.image
            setSize(imageView, data.imageWidth, data.imageHeight)
            imageView.loadImage(imageUrlBuilder, imageId = data.imageId)
            val isLastEntry = position == items.size - 1
            binding.horizontalDivider.isGone = isLastEntry
        }

        /**
         * This layout is used only for row 0 with an odd tablet count, so position is 0; the
         * divider is hidden when no couple rows follow.
         */
        private fun bind(binding: PropositionAtomPromoGridItemSingleBinding, position: Int) {
            val data = items[position]
            binding.title.text = data.title
            binding.description.text = data.description
            val imageView = binding.image
            setSize(imageView, data.imageWidth, data.imageHeight)
            imageView.loadImage(imageUrlBuilder, imageId = data.imageId)
            binding.horizontalDivider.isGone = items.size == 1
        }

        private fun bind(binding: PropositionAtomPromoGridItemCoupleBinding, position: Int) {
            // Each couple row shows two items; with an odd count the first row is a single one.
            val firstIndex = if (isEvenItemCount()) position * 2 else position * 2 - 1
            val data1 = items[firstIndex]
            binding.title1.text = data1.title
            binding.description1.text = data1.description
            val imageView1 = binding.image1
            setSize(imageView1, data1.imageWidth, data1.imageHeight)
            imageView1.loadImage(imageUrlBuilder, imageId = data1.imageId)

            @Suppress("MagicNumber") val data2 = items[firstIndex + 1]
            binding.title2.text = data2.title
            binding.description2.text = data2.description
            val imageView2 = binding.image2
            setSize(imageView2, data2.imageWidth, data2.imageHeight)
            imageView2.loadImage(imageUrlBuilder, imageId = data2.imageId)

            // The last row is counted in rows, not items.
            val isLastEntry = position == rowsCount - 1
            binding.horizontalDivider.isGone = isLastEntry
        }

        /**
         * Every image gets the same width and a height from the item's own ratio: a width of 468
         * and an 800 x 600 item give 351.
         */
        private fun setSize(view: ImageView, width: Int, height: Int) {
            val lp = view.layoutParams
            lp.width = imageWidthPixels
            lp.height = (lp.width * (height.toFloat() / width)).toInt()
            view.layoutParams = lp
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    companion object {
        private const val TYPE_MOBILE = 0
        private const val TYPE_TABLET_SINGLE = 1
        private const val TYPE_TABLET_COUPLE = 2
    }
}
