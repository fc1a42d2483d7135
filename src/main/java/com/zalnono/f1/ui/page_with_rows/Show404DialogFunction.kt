/*
 * Passes its Boolean flag directly to the fragment's show404Dialog method.
 */
package com.zalnono.f1.ui.page_with_rows

internal class Show404DialogFunction(val fragment: RowsFragment) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        fragment.show404Dialog(p1)
    }
}
