/*
 * Binds a call-to-action button by setting its label and routing its clicks to the model's
 * onClick.
 */
package com.zalnono.f1.ui.notifications

import com.zalnono.f1.mobile.databinding.ViewNotificationSettingsCtaBinding

internal class CtaHolder(
    private val binding: ViewNotificationSettingsCtaBinding
) : ItemHolder<CtaViewModel>(binding.root) {

    override fun bind(vm: CtaViewModel) {
        binding.cta.apply {
            setText(vm.text)
            setOnClickListener {
                vm.onClick()
            }
        }
    }

}
