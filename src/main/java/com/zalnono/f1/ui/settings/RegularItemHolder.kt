/*
 * Binds a plain settings row that shows the dictionary title for its item type and reports clicks
 * with that type.
 */
package com.zalnono.f1.ui.settings

import androidx.core.content.ContextCompat
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.mobile.R
import com.zalnono.f1.mobile.databinding.SettingsItemRegularBinding

class RegularItemHolder(
    private val dictionary: DictionaryRepo,
    private val binding: SettingsItemRegularBinding
) : Holder(binding.root) {
    fun bind(type: ItemType, isEnabled: Boolean, onItemClick: (ItemType) -> Unit) {
        binding.run {
            // Holders are recycled, so the enabled state and background are set on every bind. An
            // enabled row gets the black item drawable. A disabled row gets null, so it never
            // keeps a drawable from an earlier enabled bind.
            mainLayout.isEnabled = isEnabled
            mainLayout.background = when(isEnabled) {
                true -> ContextCompat.getDrawable(
                    this@RegularItemHolder.itemView.context,
                    R.drawable.background_settings_item_black)
                else -> null
            }
            title.text = dictionary.getTitleText(type)
            root.setOnClickListener {
                onItemClick(type)
            }
        }
    }
}
