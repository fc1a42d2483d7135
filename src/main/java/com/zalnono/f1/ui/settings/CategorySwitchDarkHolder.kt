/*
 * Binds a settings Item to a notification category switch view, copying its title, description,
 * enabled state and on state.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.mobile.databinding.ViewNotificationCategorySwitchBinding

class CategorySwitchDarkHolder(
    private val binding: ViewNotificationCategorySwitchBinding,
) : Holder(binding.root) {

    fun bind(item: Item, onItemClick: ((Item) -> Unit)?) {
        with(binding.root) {
            title = item.title
            description = item.description
            setEnabled(item.isEnabled)
            isToggleEnabled = item.isEnabled
            isChecked = item.isOn
            // Toggles and clicks while the switch is disabled both report the item to the same
            // onItemClick.
            onChecked { onItemClick?.invoke(item) }
            onDisabledClicked { onItemClick?.invoke(item) }
        }
    }
}
