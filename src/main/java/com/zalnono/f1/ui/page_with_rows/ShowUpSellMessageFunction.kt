/*
 * Passes a non-null up-sell type to the fragment's showUpSellMessage, unchanged and unchecked.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.purchase.UpSellType

internal class ShowUpSellMessageFunction(val rowsFragment: RowsFragment) : Function1<UpSellType, Unit> {
    override fun invoke(p1: UpSellType) {
        rowsFragment.showUpSellMessage(p1)
    }
}
