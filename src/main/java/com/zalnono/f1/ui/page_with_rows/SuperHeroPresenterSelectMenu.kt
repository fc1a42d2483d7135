/*
 * Takes no arguments and calls the fragment's selectMenu on each invocation.
 */
package com.zalnono.f1.ui.page_with_rows

internal class SuperHeroPresenterSelectMenu(val rowsFragment: RowsFragment) :
    Function0<Unit> {
    override fun invoke() {
        rowsFragment.selectMenu()
    }
}
