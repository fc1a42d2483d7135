/*
 * Adapter for a row of feature icons that repeats the features over the same 100000 looping
 * positions as the promo pager. The selection is kept as a real index, so every copy of the
 * selected feature shows its active icon and highlight line while the others show the inactive
 * icon. A tap goes through setItemSelected, and the listener hears the tapped adapter position
 * only when the selection actually changed.
 */
package com.zalnono.f1.ui.proposition.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.PropositionAtomFeaturePromoIconItemBinding
import com.zalnono.f1.ui.setSize
import com.zalnono.f1.ui.proposition.loadImage

@SuppressLint("NotifyDataSetChanged")
class FeaturePromoIconsAdapter(
    private val layoutInflater: LayoutInflater,
    private val imageUrlBuilder: CloudinaryImageUrlBuilder,
    private val changeListener: FeaturePromoItemChangeListener?,
    private val itemsHolder: ItemsHolder,
    private val itemWidthPixels: Int,
): RecyclerView.Adapter<FeaturePromoIconsAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: PropositionAtomFeaturePromoIconItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val childItemsIndex = itemsHolder.calculateRealPosition(position)
            val item = itemsHolder.items[childItemsIndex]
            // Compared by real index: with 3 items and selectedPosition 1, positions 1, 4 and 7
            // are all highlighted.
            val selected = childItemsIndex == selectedPosition
            binding.apply {
                if (selected) {
                    icon.loadImage(imageUrlBuilder, item.activeStateIconId)
                    lineHighlight.visibility = View.VISIBLE
                } else {
                    icon.loadImage(imageUrlBuilder, item.inactiveStateIconId)
                    lineHighlight.visibility = View.INVISIBLE
                }
                container.setOnClickListener {
                    // The listener gets the raw adapter position, not the real index, and is
                    // skipped when the tapped feature was already selected.
                    if (setItemSelected(position)) {
                        changeListener?.onIconButtonClick(position)
                    }
                }
            }
        }
    }

    /**
     * Requests every non-null active and inactive icon at the icon dimension size, so both states
     * are requested before any selection change.
     */
    init {
        val context = layoutInflater.context
        val iconSize = context.resources.getDimensionPixelSize(R.dimen.proposition_feature_promo_icon_size)
        itemsHolder.items.forEach {
            it.activeStateIconId?.let { id -> cacheImage(id, context, iconSize) }
            it.inactiveStateIconId?.let { id -> cacheImage(id, context, iconSize) }
        }
    }

    /**
     * Real index in 0 until items.size; it starts at 0, so the first feature begins active.
     */
    private var selectedPosition = 0

    private fun cacheImage(iconId: String, context: Context, iconSize: Int) {
        // Loads the icon into an off-screen view so it is preloaded
        val imageView = ImageView(context)
        imageView.loadImage(imageUrlBuilder, iconId, iconSize, iconSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PropositionAtomFeaturePromoIconItemBinding.inflate(layoutInflater)

        binding.container.setSize(itemWidthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return ItemsHolder.INFINITE_LOOP_SIMULATION_ITEMS_COUNT
    }

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returns false when the position wraps to the index already selected. Otherwise it stores the
     * new index and rebinds everything, since copies of both the old and new selection are spread
     * across the list. Example: with 3 items and 0 selected, position 5 gives index 2, so it
     * returns true.
     */
    fun setItemSelected(position: Int): Boolean {
        val newPosition = itemsHolder.calculateRealPosition(position)
        if (selectedPosition == newPosition) {
            return false
        }
        selectedPosition = newPosition
        notifyDataSetChanged()
        return true
    }
}
