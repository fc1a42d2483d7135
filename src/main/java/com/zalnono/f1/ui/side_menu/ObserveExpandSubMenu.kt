/*
 * Function object that passes a menu item to the fragment's expandSubMenu.
 */
package com.zalnono.f1.ui.side_menu

class ObserveExpandSubMenu(private val fragment: SideMenuFragment) :
    (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        fragment.expandSubMenu(menuItem)
    }
}
