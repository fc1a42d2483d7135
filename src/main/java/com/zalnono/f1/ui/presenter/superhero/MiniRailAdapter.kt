/*
 * Shows a list of mini-rail card models in a RecyclerView. Each holder gets its own inflated card
 * binding, plus the shared image, dictionary and font providers and the focus callback. setItems
 * replaces the whole list and redraws every card. Binding gives only the first position a key
 * listener that calls onNavigateOutLeft on a left press, and clears the listener at every other
 * position.
 */
package com.zalnono.f1.ui.presenter.superhero

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.images.ImagesProvider
import com.zalnono.f1.tv.databinding.ViewMiniRailCardBinding
import com.zalnono.f1.ui.setFocusable
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.subscription.widget.ButtonKeyListener

class MiniRailAdapter(
    private val imagesProvider: ImagesProvider,
    private val dictionary: DictionaryRepo,
    private val fontProvider: FontProvider,
    private val onItemFocus: (Boolean) -> Unit,
    private val onNavigateOutLeft: () -> Unit,
) : RecyclerView.Adapter<MiniRailItemViewHolder>() {

    /**
     * Owned by the adapter: setItems copies the given elements in, so later changes to the
     * caller's list do not show up here until setItems runs again.
     */
    private val _items: MutableList<MiniRailItemViewModel> = mutableListOf()

    fun setItems(items: List<MiniRailItemViewModel>) {
        _items.clear()
        _items.addAll(items)
        // The whole list is swapped, so every visible card is rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniRailItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the card to itself.
        val binding = ViewMiniRailCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setFocusable()
        return MiniRailItemViewHolder(
            binding = binding,
            imagesProvider = imagesProvider,
            dictionary = dictionary,
            fontProvider = fontProvider,
            onFocus = onItemFocus,
        )
    }

    override fun getItemCount() = _items.size

    override fun onBindViewHolder(holder: MiniRailItemViewHolder, position: Int) {
        // Holders are recycled, so the listener must also be cleared for other positions; without
        // the else branch a holder that once sat at position 0 would still leave the rail on a
        // left press.
        if (position == 0) {
            holder.itemView.setOnKeyListener(
                ButtonKeyListener(onLeft = onNavigateOutLeft)
            )
        } else {
            holder.itemView.setOnKeyListener(null)
        }
        holder.bind(_items[position])
    }
}
