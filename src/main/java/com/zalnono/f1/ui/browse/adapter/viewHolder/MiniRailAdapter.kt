/*
 * Supplies mini rail items to a RecyclerView. setItems swaps in the whole list and forces a full
 * rebind. onCreateViewHolder inflates each row and fixes its width to itemWidth. onBindViewHolder
 * hands the item at that position to its holder. The images provider and dictionary are passed
 * unchanged to every holder.
 */
package com.zalnono.f1.ui.browse.adapter.viewHolder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.mobile.databinding.ViewSuperHeroMiniRailItemBinding
import com.zalnono.f1.ui.updateWidth

class MiniRailAdapter(
    private val imagesProvider: ImagesProvider,
    private val itemWidth: Int,
    private val dictionary: DictionaryRepo
) : RecyclerView.Adapter<MiniRailItemViewHolder>() {

    private var items = emptyList<MiniRailItemViewModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<MiniRailItemViewModel>) {
        this.items = items
        // No diff is computed, so every row is redrawn on each call. This is why the lint warning
        // about it is suppressed above.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniRailItemViewHolder {
        val binding = ViewSuperHeroMiniRailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MiniRailItemViewHolder(binding, imagesProvider, dictionary).apply {
            // Width is applied once, when the holder is created, rather than on each bind, because
            // itemWidth is fixed for the adapter's lifetime.
            itemView.updateWidth(itemWidth)
        }
    }

    override fun onBindViewHolder(holder: MiniRailItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

}
