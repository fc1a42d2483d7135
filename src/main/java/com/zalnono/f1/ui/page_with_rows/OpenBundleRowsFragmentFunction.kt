/*
 * Passes a possibly null selected item data straight to the fragment's openBundleRowsFragment,
 * adding no null check of its own.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.ui.side_menu.SelectedItemData

internal class OpenBundleRowsFragmentFunction(val fragment: RowsFragment) : Function1<SelectedItemData?, Unit> {
    override fun invoke(p1: SelectedItemData?) {
        fragment.openBundleRowsFragment(p1)
    }
}
