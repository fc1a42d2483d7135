/*
 * Binds one settings language row by showing the item's title, description and icon, and passes a
 * tap anywhere on the row to the optional callback along with that item.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.mobile.databinding.SettingsLanguageItemBinding

class LanguageViewHolder(val binding: SettingsLanguageItemBinding) : Holder(binding.root) {

    fun bind(
        item: Item,
        onItemClick: ((clickedItemType: Item) -> Unit)?
    ) = with(binding) {
        title.setText(item.title)
        languageCode.setText(item.description)
        icon.setupIcon(item.iconResId)

        root.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }
}
