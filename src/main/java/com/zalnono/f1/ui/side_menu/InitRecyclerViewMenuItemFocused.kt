/*
 * Function object that forwards a focused menu item to the fragment's onMenuItemFocused.
 */
package com.zalnono.f1.ui.side_menu

class InitRecyclerViewMenuItemFocused(private val fragment: SideMenuFragment) :
    (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        fragment.onMenuItemFocused(menuItem)
    }
}
