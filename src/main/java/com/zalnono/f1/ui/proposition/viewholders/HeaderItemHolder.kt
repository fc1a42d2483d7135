/*
 * Shows the header title and routes taps on the close icon to the view model's onClosePressed
 * callback.
 */
package com.zalnono.f1.ui.proposition.viewholders

import com.zalnono.f1.mobile.databinding.PropositionHeaderBinding

class HeaderItemHolder(
    private val binding: PropositionHeaderBinding
) : PropositionPieceHolder<HeaderItemViewModel>(binding.root) {

    override fun bind(vm: HeaderItemViewModel) {
        binding.apply {
            title.text = vm.data.title
            icClose.setOnClickListener { vm.onClosePressed() }
        }
    }
}
