/*
 * Places the notification settings items on screen. Tablets show every item in the scroll view.
 * Phones move the first call-to-action item onto a separate bottom button and list the remaining
 * items.
 */
package com.zalnono.f1.ui.notifications

import android.view.View
import com.zalnono.f1.mobile.databinding.NotificationsSettingsScreenBinding

class NotificationSettingsViewHolder(
    private val binding: NotificationsSettingsScreenBinding,
    private val isTablet: Boolean
) {

    fun setItems(items:List<ItemViewModel>) {
        val ctaItem = items.firstOrNull { it is CtaViewModel } as? CtaViewModel

        // On phones the call-to-action item is shown as the bottom button instead of in the list
        val filteredItems :List<ItemViewModel> = if (isTablet) {
            items
        } else {
            ctaItem?.let {
                binding.buttonDone.text = ctaItem.text
                binding.buttonDone.setOnClickListener {
                    ctaItem.onClick()
                }
                binding.buttonDone.visibility = View.VISIBLE
                binding.buttonContainer.visibility = View.VISIBLE
            }

            // Removal compares by equality, so when there is no call-to-action item ctaItem is
            // null and every item stays; otherwise every item equal to it is dropped.
            items.filter { it != ctaItem }
        }

        binding.settingsScrollView.setItems(filteredItems)
    }
}
