/*
 * Feeds a list of SettingsEntry rows to a RecyclerView, one PlayerSettingsItemHolder per row. The
 * two optional callbacks are passed unchanged to every holder it creates. Rows are bound from the
 * shared backing list, so an index a holder writes into an entry survives later rebinds.
 */
package com.zalnono.f1.ui.tiledmediaplayer.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalnono.f1.mobile.databinding.PlayerSettingsItemBinding

class PlayerSettingsEntriesAdapter(
    private val layoutInflater: LayoutInflater,
    private val onOptionSelected: ((OptionItem) -> Unit)? = null,
    private val onSettingsButtonClick: (() -> Unit)? = null,
) : RecyclerView.Adapter<PlayerSettingsItemHolder>() {
    
    private val _items = mutableListOf<SettingsEntry>()
    
    var items: List<SettingsEntry>
        get() = _items
        set(value) {
            // Copies the new entries into the backing list instead of keeping the caller's list,
            // then redraws every row; an empty list leaves zero rows.
            _items.clear()
            _items.addAll(value)

            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = _items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerSettingsItemHolder {
        return PlayerSettingsItemHolder(
            binding = PlayerSettingsItemBinding.inflate(layoutInflater, parent, false),
            onOptionSelected = onOptionSelected,
            onSettingsButtonClick = onSettingsButtonClick
        )
    }

    override fun onBindViewHolder(holder: PlayerSettingsItemHolder, position: Int) {
        holder.bind(_items[position])
    }

}
