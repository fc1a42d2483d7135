/*
 * Binds a settings Item to a button row with an icon, a title and an optional description,
 * forwards row taps to onItemClick, and tags the row for automation tests when its type has a
 * locator.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.automation.addAutomationTestingLocator
import com.zalnono.f1.mobile.databinding.SettingsItemButtonWithChevronBinding
import com.zalnono.f1.utils.toVisibleOrGone

class ButtonItemWithChevronHolder(
    private val binding: SettingsItemButtonWithChevronBinding,
) : Holder(binding.root) {

    fun bind(item: Item, onItemClick: ((Item) -> Unit)?) {
        with(binding) {
            icon.setupIcon(item.iconResId)
            title.text = item.title
            description.text = item.description
            // An empty description collapses the view instead of leaving a blank line.
            description.visibility = item.description.isNotEmpty().toVisibleOrGone()
            root.setOnClickListener { onItemClick?.invoke(item) }

            itemTypeToAutomationTestingLocator[item.type]?.let {
                root.addAutomationTestingLocator(it)
            }
        }
    }
}
