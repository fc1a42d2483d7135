/*
 * Puts a settings item's title into the title row's text view; nothing else of the item is shown.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.mobile.databinding.SettingsItemTitleBinding

class TitleItemHolder(
    private val binding: SettingsItemTitleBinding,
) : Holder(binding.root) {

    fun bind(item: Item) {
        binding.title.text = item.title
    }
}
