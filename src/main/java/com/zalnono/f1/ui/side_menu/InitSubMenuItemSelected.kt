/*
 * Function object that forwards a selected sub-menu item to the fragment's onSubMenuItemSelected.
 */
package com.zalnono.f1.ui.side_menu

class InitSubMenuItemSelected(private val fragment: SideMenuFragment) :
    (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        fragment.onSubMenuItemSelected(menuItem)
    }
}
