/*
 * Settings row holder that shows only an item's title in the dark info layout.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.mobile.databinding.SettingsItemInfoDarkBinding

class InfoItemDarkHolder(
    private val binding: SettingsItemInfoDarkBinding,
) : Holder(binding.root) {

    fun bind(item: Item) {
        binding.info.text = item.title
    }
}
