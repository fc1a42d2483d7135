/*
 * Puts a settings item's title into the info row's text view; nothing else of the item is shown.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.mobile.databinding.SettingsItemInfoBinding

class InfoItemHolder(
    private val binding: SettingsItemInfoBinding,
) : Holder(binding.root) {

    fun bind(item: Item) {
        binding.info.text = item.title
    }
}
