/*
 * Binds a settings Item to an info row showing its title and description, and row taps are passed
 * to onItemClick when a callback is given.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.mobile.databinding.SettingsItemInfoWithTitleBinding

class InfoWithTitleItemHolder(
    private val binding: SettingsItemInfoWithTitleBinding,
) : Holder(binding.root) {

    fun bind(item: Item, onItemClick: ((Item) -> Unit)?) {
        with(binding) {
            title.text = item.title
            description.text = item.description
            root.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}
