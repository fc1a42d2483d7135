/*
 * Shows one language entry in a RecyclerView list, with its code, name and a selection icon.
 */
package com.zalnono.f1.ui.settings

import androidx.recyclerview.widget.RecyclerView
import com.zalnono.f1.mobile.databinding.SettingsLanguageItemBinding
import com.zalnono.f1.utils.toVisibleOrGone

class ViewHolder(val binding: SettingsLanguageItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * A caller that leaves out isSelected gets true, so the icon follows the selected state.
     */
    fun bind(
        code: String,
        name: String,
        isSelected: Boolean = true,
        onItemClick: (String) -> Unit
    ) {
        binding.languageCode.text = code
        binding.title.text = name
        binding.icon.visibility = isSelected.toVisibleOrGone()
        // The callback gets the language code, not the display name.
        binding.root.setOnClickListener { onItemClick.invoke(code) }
    }
}
