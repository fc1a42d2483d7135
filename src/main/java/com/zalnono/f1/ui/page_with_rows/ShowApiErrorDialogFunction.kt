/*
 * Passes its Boolean flag directly to the fragment's showApiErrorDialog method.
 */
package com.zalnono.f1.ui.page_with_rows

internal class ShowApiErrorDialogFunction(val fragment: RowsFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.showApiErrorDialog(p1)
    }
}
