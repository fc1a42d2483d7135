/*
 * Passes a non-null up-sell type to the fragment's showSubscribeMessage, unchanged and unchecked.
 */
package com.zalnono.f1.ui.page_with_rows

import com.zalnono.f1.purchase.UpSellType

internal class ShowSubscribeMessageFunction(val rowsFragment: RowsFragment) : Function1<UpSellType, Unit> {
    override fun invoke(p1: UpSellType) {
        rowsFragment.showSubscribeMessage(p1)
    }
}
