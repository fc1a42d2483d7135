/*
 * Binds a permission-redirect row: it shows the message and button label and forwards button taps
 * to the item's callback.
 */
package com.zalnono.f1.ui.notifications

import com.zalnono.f1.mobile.databinding.ViewNotificationPermissionRedirectBinding

internal class PermissionRedirectHolder(
    private val binding: ViewNotificationPermissionRedirectBinding,
) : ItemHolder<PermissionRedirectViewModel>(binding.root) {
    override fun bind(vm: PermissionRedirectViewModel) {
        binding.text.setText(vm.text)
        binding.cta.setText(vm.ctaText)
        // The listener is replaced on each bind, so a recycled holder calls the current item's
        // callback.
        binding.cta.setOnClickListener {
            vm.onClick()
        }
    }
}
