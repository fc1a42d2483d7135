/*
 * Function object that forwards a selected menu item to the fragment's onMenuItemSelected.
 */
package com.zalnono.f1.ui.side_menu

class InitRecyclerViewMenuItemSelected(private val fragment: SideMenuFragment) :
    (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        fragment.onMenuItemSelected(menuItem)
    }
}
