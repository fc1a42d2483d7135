/*
 * Function object that hands a loaded item list to the fragment's onMenuItemsLoaded.
 */
package com.zalnono.f1.ui.side_menu

class ObserveMenuItemsLoaded(private val fragment: SideMenuFragment) :
    (List<MenuItem>) -> Unit {
    override fun invoke(menuItems: List<MenuItem>) {
        fragment.onMenuItemsLoaded(menuItems)
    }
}
