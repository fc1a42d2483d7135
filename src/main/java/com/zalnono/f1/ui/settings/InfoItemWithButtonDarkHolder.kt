/*
 * Binds a settings item to a dark info row: the title goes to the info text and the description to
 * the button title. Taps on the whole main layout are reported back with the item, then test
 * locators are added for the item's type.
 */
package com.zalnono.f1.ui.settings

import com.zalnono.f1.automation.applyAutomationTestingLocators
import com.zalnono.f1.mobile.databinding.SettingsItemInfoWithButtonDarkBinding

class InfoItemWithButtonDarkHolder(
    private val binding: SettingsItemInfoWithButtonDarkBinding
) : Holder(binding.root) {

    fun bind(item: Item, onItemClick: ((Item) -> Unit)?) {
        binding.info.setText(item.title)
        binding.buttonTitle.setText(item.description)
        binding.mainLayout.setOnClickListener {
            onItemClick?.invoke(item)
        }
        setupAutomationTesting(binding, item)
    }

    private fun setupAutomationTesting(
        binding: SettingsItemInfoWithButtonDarkBinding,
        item: Item
    ) {
        // Item types with no entry in the map get no locators.
        val locator = itemTypeToAutomationTestingLocator[item.type] ?: return
        mapOf(
                binding.info to "$locator[text]",
                binding.mainLayout to "$locator[cta]",
            ).applyAutomationTestingLocators()
    }

}
