/*
 * Binds a list of mini rail view models to holders, each with a fixed width and sharing the images
 * provider and dictionary. setItems replaces the whole list, and each position is bound by passing
 * its model to the holder.
 */
package com.zalnono.f1.ui.composer.adapter.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.databinding.ViewSuperHeroMiniRailItemBinding
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.ui.updateWidth

class MiniRailAdapter(
    private val imagesProvider: ImagesProvider,
    private val itemWidth: Int,
    private val dictionary: DictionaryRepo
) : RecyclerView.Adapter<MiniRailItemViewHolder>() {

    private var items: List<MiniRailItemViewModel> = emptyList()

    fun setItems(items: List<MiniRailItemViewModel>) {
        this.items = items
        // Every row is redrawn, since no difference is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniRailItemViewHolder {
        val binding = ViewSuperHeroMiniRailItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = MiniRailItemViewHolder(binding, imagesProvider, dictionary)
        // The width is set only once, at creation, so every recycled holder keeps itemWidth.
        updateWidth(viewHolder.itemView, itemWidth)
        return viewHolder
    }

    override fun onBindViewHolder(holder: MiniRailItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
