/*
 * Binds a settings Item to a small info row that shows only its title, and tapping the row hands
 * the item to onItemClick if one is set.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.mobile.databinding.SettingsItemInfoSmallBinding

class InfoSmallItemHolder(
    private val binding: SettingsItemInfoSmallBinding,
) : Holder(binding.root) {

    fun bind(item: Item, onItemClick: ((Item) -> Unit)?) {
        with(binding) {
            info.text = item.title
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
