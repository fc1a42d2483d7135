/*
 * Function object that hands a refreshed item list to the fragment's onMenuItemsRefresh.
 */
package com.zalnono.f1.ui.side_menu

class ObserveMenuItemsRefresh(private val fragment: SideMenuFragment) :
    (List<MenuItem>) -> Unit {

    override fun invoke(menuItems: List<MenuItem>) {
        fragment.onMenuItemsRefresh(menuItems)
    }
}
