/*
 * Binds a settings Item to a round button row with its icon and title, and tapping the row hands
 * the item to onItemClick if one is set.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.mobile.databinding.SettingsItemButtonRoundBinding

class ButtonItemRoundHolder(
    private val binding: SettingsItemButtonRoundBinding,
) : Holder(binding.root) {

    fun bind(item: Item, onItemClick: ((Item) -> Unit)?) {
        with(binding) {
            icon.setupIcon(item.iconResId)
            title.text = item.title
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
