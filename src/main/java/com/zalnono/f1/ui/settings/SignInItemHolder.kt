/*
 * Fills a sign-in settings row from its item type, with the title looked up through the
 * dictionary.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.mobile.databinding.SettingsItemSignInBinding

class SignInItemHolder(
    private val dictionary: DictionaryRepo,
    private val binding: SettingsItemSignInBinding,
) : Holder(binding.root) {

    fun bind(type: ItemType, isEnabled: Boolean, onItemClick: OnItemClick) = with(binding) {
        mainLayout.isEnabled = isEnabled
        title.text = dictionary.getTitleText(type)
        // Clicks on the root report the bound type to the callback.
        root.setOnClickListener { onItemClick.invoke(type) }
    }
}
