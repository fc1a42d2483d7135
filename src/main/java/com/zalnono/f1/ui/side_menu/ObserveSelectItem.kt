/*
 * Function object that passes the lastItem flag to the fragment's selectItem.
 */
package com.zalnono.f1.ui.side_menu

class ObserveSelectItem(private val fragment: SideMenuFragment) : (Boolean) -> Unit {
    override fun invoke(lastItem: Boolean) {
        fragment.selectItem(lastItem)
    }
}
