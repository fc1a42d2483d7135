/*
 * A function object that passes a dialog kind to the fragment's showPageDialog.
 */
package com.zalnono.f1.ui.browse.page

internal class BrowseFragmentShowPageDialogReference(private val receiver: BrowseFragment) : Function1<BrowseFragmentDialog, Unit> {
    override fun invoke(p1: BrowseFragmentDialog) {
        receiver.showPageDialog(p1)
    }
}
