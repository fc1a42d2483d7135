/*
 * Forwards a nullable locked my-list dialog request to the fragment's showLockedMyListItemDialog,
 * unchanged.
 */
package com.zalnono.f1.ui.page_with_rows

internal class ShowLockedMyListItemDialogFunction(val rowsFragment: RowsFragment) : Function1<LockedMyListDialogRequest?, Unit> {
    override fun invoke(p1: LockedMyListDialogRequest?) {
        rowsFragment.showLockedMyListItemDialog(p1)
    }
}
