/*
 * Binds a settings Item to the light notification category switch view through its setters,
 * setting the same fields as the dark holder.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.mobile.databinding.ViewNotificationCategorySwitchLightBinding

class CategorySwitchHolder(
    private val binding: ViewNotificationCategorySwitchLightBinding,
) : Holder(binding.root) {

    fun bind(item: Item, onItemClick: ((Item) -> Unit)?) {
        with(binding.root) {
            setTitle(item.title)
            setDescription(item.description)
            setEnabled(item.isEnabled)
            // isEnabled drives both the view's enabled state and whether its toggle can be
            // changed.
            setToggleEnabled(item.isEnabled)
            setChecked(item.isOn)
            onChecked { onItemClick?.invoke(item) }
            onDisabledClicked { onItemClick?.invoke(item) }
        }
    }
}
