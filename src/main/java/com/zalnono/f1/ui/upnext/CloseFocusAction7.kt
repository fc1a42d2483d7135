/*
 * Function object that, when invoked, calls setFocused on the close button root in its up-next
 * binding.
 */
package com.zalnono.f1.ui.upnext

import com.zalnono.f1.tv.databinding.TvFragmentUpNextBinding
import com.zalnono.f1.ui.setFocused

internal class CloseFocusAction7(private val binding: TvFragmentUpNextBinding) : () -> Unit  {
    override fun invoke() {
        binding.closeButton.root.setFocused()
    }
}
