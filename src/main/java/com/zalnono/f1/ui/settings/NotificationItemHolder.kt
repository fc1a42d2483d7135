/*
 * Binds the notifications settings row with a fixed icon and dictionary texts for its title,
 * description and chevron label. All three texts use fixed keys rather than the item type, unlike
 * the language and regular rows. A click on the row reports the given type to `onItemClick`.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.SettingsItemLargeBinding

class NotificationItemHolder(
    private val dictionary: DictionaryRepo,
    private val binding: SettingsItemLargeBinding
) : Holder(binding.root) {

    fun bind(
        type: ItemType,
        isEnabled: Boolean,
        onItemClick: (ItemType) -> Unit
    ) {
        binding.run {
            icon.setImageResource(R.drawable.ic_bell)
            title.text = dictionary.getText("enhanced_settings_notifications")
            description.text = dictionary.getText("enhanced_settings_notifications_description")
            chevronText.text = dictionary.getText("enhanced_settings_notifications_cta")
            root.setOnClickListener {
                onItemClick(type)
            }
        }
    }
}
