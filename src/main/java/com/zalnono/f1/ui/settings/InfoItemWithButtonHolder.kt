/*
 * Binds a settings Item to an info row whose button caption comes from the item's description, and
 * taps on the main layout reach onItemClick.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.mobile.databinding.SettingsItemInfoWithButtonBinding

class InfoItemWithButtonHolder(
    private val binding: SettingsItemInfoWithButtonBinding,
) : Holder(binding.root) {

    fun bind(item: Item, onItemClick: ((Item) -> Unit)?) {
        with(binding) {
            info.text = item.title
            buttonTitle.text = item.description
            mainLayout.setOnClickListener { onItemClick?.invoke(item) }

            setupAutomationTesting(this, item)
        }
    }

    private fun setupAutomationTesting(
        binding: SettingsItemInfoWithButtonBinding,
        item: Item
    ) {
        // Items whose type has a locator get two derived locators, one suffixed [text] on the info
        // view and one suffixed [cta] on the main layout.
        itemTypeToAutomationTestingLocator[item.type]?.let {
            binding.apply {
                mapOf(
                        info to it + "[text]",
                        mainLayout to it + "[cta]"
                    ).applyAutomationTestingLocators()
            }
        }
    }

}
