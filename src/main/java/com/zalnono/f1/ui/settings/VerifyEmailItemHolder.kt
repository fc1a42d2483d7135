/*
 * Fills a verify-email settings row, taking its title from the dictionary for the given item type.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.mobile.databinding.SettingsItemVerifyEmailBinding

class VerifyEmailItemHolder(
    private val dictionary: DictionaryRepo,
    private val binding: SettingsItemVerifyEmailBinding,
) : Holder(binding.root) {

    fun bind(type: ItemType, isEnabled: Boolean, onItemClick: OnItemClick) = with(binding) {
        mainLayout.isEnabled = isEnabled
        title.text = dictionary.getTitleText(type)
        // Clicks anywhere on the root hand the bound type back.
        root.setOnClickListener { onItemClick.invoke(type) }
    }
}
