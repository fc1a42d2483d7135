/*
 * Binds the language settings row: a fixed icon, the dictionary title for the item type, a fixed
 * dictionary description, and the device language shown as the chevron text. A click anywhere on
 * the row reports the item type to `onItemClick`.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.R
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.mobile.databinding.SettingsItemLargeBinding

class LanguageItemHolder(
    private val dictionary: DictionaryRepo,
    private val deviceLanguage: String,
    private val binding: SettingsItemLargeBinding
) : Holder(binding.root) {
    fun bind(type: ItemType, isEnabled: Boolean, onItemClick: (ItemType) -> Unit) {
        binding.run {
            icon.setImageResource(R.drawable.ic_icon_global_active)
            title.text = dictionary.getTitleText(type)
            description.text = dictionary.getText("enhanced_settings_language_description")
            chevronText.text = deviceLanguage
            root.setOnClickListener {
                onItemClick(type)
            }
        }
    }
}
