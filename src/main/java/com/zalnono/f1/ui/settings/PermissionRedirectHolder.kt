/*
 * Binds a permission-redirect row: the title fills the text view, the description becomes the
 * call-to-action title with its icon hidden, and tapping the root reports the item.
 */
package com.zalnono.f1.ui.settings

import android.view.View
import com.zalnono.f1.mobile.databinding.ViewNotificationPermissionRedirectBinding

class PermissionRedirectHolder(private val binding: ViewNotificationPermissionRedirectBinding) :
    Holder(binding.root) {

    fun bind(item: Item, onItemClick: ((Item) -> Unit)?) {
        binding.run {
            text.text = item.title
            cta.title.text = item.description
            cta.icon.visibility = View.GONE
            root.setOnClickListener {
                // A null callback makes the tap a no-op.
                onItemClick?.invoke(item)
            }
        }
    }
}
